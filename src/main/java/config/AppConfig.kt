package config

import android.content.res.Resources

object AppConfig {

    @JvmField
    var enabled = false
    @JvmField var verbose = false
    var isVerbose: Boolean
        get() = verbose
        set(value) {
            verbose = value
        }
    /** Set when the login screen is rebuilt for a new language; the same flag as isVerbose. */
    var languageChanged: Boolean
        get() = verbose
        set(value) {
            verbose = value
        }
    @JvmField
    var timeoutMillis: Long = 30000
    /**
     * Evaluated once when AppConfig loads, so later event id changes do not update it.
     */
    @JvmField
    var coverImageUrl: String = "cover_image/" + EventIdProvider.eventId + "/"

    val coverImagePath: String
        get() = coverImageUrl

    // A branded build skips the app-update check, as enabled does
    val isBrandedApp: Boolean
        get() = enabled

    object ScreenMetrics {
        @JvmField
        val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels
    }
}
