package tasks

import android.app.Activity

/**
 * An upload's progress handed to [activity] on its UI thread. The screens that post it (onboarding,
 * survey questions) keep their loading dialog up for the whole upload and show no percentage, so
 * there is nothing on screen to update.
 */
class ProgressUpdateRunnable(val activity: Activity, val progress: Int) : Runnable {

    override fun run() {
    }
}
