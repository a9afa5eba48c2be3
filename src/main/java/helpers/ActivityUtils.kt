package helpers

import android.app.Activity

/** Whether a screen can still show a dialog: it exists and is neither finishing nor destroyed. */
object ActivityUtils {

    @JvmStatic
    fun isAlive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed
}
