/*
 * Keeps one private SharedPreferences file behind a lazily created shared instance and offers
 * synchronized typed getters and setters. Getters return the caller's default, and setters return
 * false, while no file is attached, so getInstance must run first. String values go through
 * CryptoHelper on the way in and out, and AccessToken is also mirrored under AccessToken_, which
 * getString prefers when reading it back.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import com.torritra.di.Store
import io.agora.rtc.R

class AppPrefs {
    /**
     * Null until getInstance attaches a file, and every getter and setter checks it first.
     */
    @JvmField var prefs: SharedPreferences? = null

    // Other names callers give the file.
    var preferences: SharedPreferences?
        get() = prefs
        set(value) { prefs = value }
    var sharedPreferences: SharedPreferences?
        get() = prefs
        set(value) { prefs = value }

    @Synchronized
    fun getInt(key: String?, i: Int): Int {
        return if (prefs != null) {
            prefs!!.getInt(key, i)
        } else i
    }

    @Synchronized
    fun getString(key: String, s: String?): String? {
        if (prefs != null) {
            var savedPrefs = prefs!!.getString(key, s)
            // The default is passed to getString too, so for a missing key a non-empty default
            // also goes through the branches below; only a null or empty result skips them.
            if (savedPrefs != null && savedPrefs!!.isNotEmpty()) {
                savedPrefs = if (key == "AccessToken") {
                    // For AccessToken, the AccessToken_ entry wins unless it reads as empty. A
                    // missing entry yields the default s, so decryption runs only when the entry
                    // is stored empty or s is empty.
                    if (!prefs?.getString("AccessToken_", s).equals("", true)) {
                        prefs?.getString("AccessToken_", s)
                    } else {
                        CryptoHelper.decrypt(savedPrefs, "YOUR_ENCRYPTION_KEY")
                    }
                } else if (key != "AccessToken_" || key == "AccessToken") {
                    CryptoHelper.decrypt(savedPrefs, "YOUR_ENCRYPTION_KEY")
                } else {
                    prefs?.getString("AccessToken_", s)
                }
            }
            return savedPrefs ?: s
        }
        return s
    }

    @Synchronized
    fun getBoolean(key: String, z: Boolean): Boolean {
        return if (prefs != null) {
            prefs?.getBoolean(key, z) ?: false
        } else z
    }

    /**
     * saveInt holds the instance lock around putInt, but putInt called directly does not lock.
     */
    @Synchronized
    /** The name ClickDispatcher stores an Int by. */
    fun saveInt(key: String?, i: Int): Boolean = putInt(key, i)

    fun putInt(key: String?, i: Int): Boolean {
        var result = false
        if (prefs != null) {
            val editor = prefs!!.edit()
            editor?.putInt(key, i)
            // commit writes synchronously and returns whether the write succeeded.
            result = editor?.commit() ?: false
        }
        return result
    }

    @Synchronized
    fun putString(key: String, s: String?): Boolean {
        var result = false
        if (prefs != null) {
            val editor = prefs?.edit()
            // A null value writes nothing and returns false, so any old value stays in place.
            if (s != null) {
                var s1: String? = CryptoHelper.encrypt(s, "YOUR_ENCRYPTION_KEY")
                if (s.length > 0 && key == "AccessToken") {
                    // A non-empty AccessToken value also has its encrypt-then-decrypt result
                    // written under AccessToken_, in the same commit as the encrypted entry.
                    editor?.putString("AccessToken_", CryptoHelper.decrypt(s1, "YOUR_ENCRYPTION_KEY"))
                }
                if (key == "AccessToken_") {
                    // AccessToken_ is stored unencrypted, which matches how getString reads it.
                    s1 = s
                }
                editor?.putString(key, s1)
                result = editor?.commit() ?: false
            }
        }
        return result
    }

    @Synchronized
    fun putBoolean(key: String, b: Boolean): Boolean {
        var result = false
        if (prefs != null) {
            val editor = prefs?.edit()
            editor?.putBoolean(key, b)
            result = editor?.commit() ?: false
        }
        return result
    }

    companion object {
        @JvmField @Volatile
        var instance: AppPrefs? = null

        var prefInstance: AppPrefs?
            get() = instance
            set(value) { instance = value }
        @JvmStatic
        fun getInstance(context: Context): AppPrefs? {
            if (instance == null) {
                // The context is used only when no instance exists yet, and later calls get the
                // same object whatever context they pass.
                instance = AppPrefs()
                if (instance != null) {
                    // The file name is the literal prefix, the app_name string, an underscore and
                    // Store.prefsSuffix, and the file is opened in private mode.
                    val key: StringBuilder = StringBuilder().append("TORRITRA_APP_").append(context.getString(R.string.app_name)).append('_')
                    instance!!.prefs =
                        context.getSharedPreferences(key.append(Store.prefsSuffix).toString(), Context.MODE_PRIVATE)
                }
            }
            return instance
        }

        /** The name ResponseObserver2 asks for the same store by. */
        @JvmStatic
        fun init(context: Context): AppPrefs? = getInstance(context)
    }

}
