/*
 * Holds a plain SharedPreferences file for theme use, with synchronized string reads and writes
 * and no encryption. Reads return the default while no file is attached or the key is missing, and
 * writes return false then.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import app.theme.ThemeColors

class PrefsStore {
    @JvmField var prefs: SharedPreferences? = null

    // Other names callers give the file.
    var preferences: SharedPreferences?
        get() = prefs
        set(value) { prefs = value }
    var sharedPreferences: SharedPreferences?
        get() = prefs
        set(value) { prefs = value }

    @Synchronized
    fun getString(key: String, s: String?): String? {
        if (prefs != null) {
            val savedPrefs = prefs!!.getString(key, s)
            return savedPrefs ?: s
        }
        return s
    }

    @Synchronized
    fun putString(key: String?, s: String?): Boolean {
        var result = false
        if (prefs != null) {
            val editor = prefs!!.edit()
            // A null value writes nothing and returns false.
            if (s != null) {
                editor?.putString(key, s)
                result = editor?.commit() ?: false
            }
        }
        return result
    }

    companion object {
        @JvmField @Volatile var instance: PrefsStore? = null

        /** The theme store, created on first use (the theme preferences file). */
        @JvmStatic
        fun getInstance(context: Context): PrefsStore? {
            // This method never assigns instance, so it returns whatever instance holds after
            // ThemeColors.ensurePrefs runs, which can be null.
            ThemeColors.ensurePrefs(context)
            return instance
        }
    }
}
