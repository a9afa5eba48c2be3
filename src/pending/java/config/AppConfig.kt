package config

import android.content.res.Resources

object AppConfig {

    @JvmField
    var enabled = false
    @JvmField var verbose = false
    @JvmField
    var timeoutMillis: Long = 30000
    /**
     * Evaluated once when AppConfig loads, so later event id changes do not update it.
     */
    @JvmField
    var coverImageUrl: String = "cover_image/" + EventIdProvider.eventId + "/"

    object ScreenMetrics {
        @JvmField
        val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels
    }
}
