package app.time

import android.content.Context
import app.ui.DateHelper

/** Formats the time of a chat inbox row (the last message), in the user's hour format and zone. */
object TimeFormatter {
    @JvmStatic
    fun formatTime(context: Context, millis: Long): String = DateHelper.formatTime(millis, context)
}
