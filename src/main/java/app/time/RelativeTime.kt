package app.time

import android.content.Context
import android.text.format.DateUtils

/** How long ago a post or comment was made, for example "5 minutes ago". */
fun formatRelativeTime(context: Context, millis: Long): String =
    DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
