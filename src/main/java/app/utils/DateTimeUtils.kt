package app.utils

import android.content.Context
import android.text.format.DateUtils

/** Times shown in the notification list. */
object DateTimeUtils {
    /** How long ago timeMillis was, in the device's words: "5 minutes ago", "Yesterday"... */
    @JvmStatic
    fun convertTimeMilltoTimeAgo(context: Context, timeMillis: Long): String =
        DateUtils.getRelativeTimeSpanString(timeMillis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
}
