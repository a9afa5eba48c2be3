package preferences

import android.content.Context
import app.ui.AppPrefs

/** Reads of the app's stored login values. */
object AppPreferences {
    /** The signed-in user's access token, "" when none is stored. */
    @JvmStatic
    fun getAccessToken(context: Context): String =
        AppPrefs.getInstance(context)?.getString("AccessToken", "") ?: ""
}
