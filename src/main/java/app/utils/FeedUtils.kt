package app.utils

import android.app.Activity
import app.ui.CommonUtils2
import com.torritra.models.error.Error

/** Messages the feed shows after a post was created, deleted or sent for moderation. */
object FeedUtils {
    fun showMessage(activity: Activity, error: Error?, message: String) {
        CommonUtils2.handleError(activity, error, message)
    }
}
