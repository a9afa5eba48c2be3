package app.listeners

import callbacks.ProgressListener
import com.torritra.ui.activity.onboarding.OnBoardingActivity
import tasks.ProgressUpdateRunnable

// Passes progress updates to the activity on the UI thread
class OnboardingActivityListener(val activity: OnBoardingActivity) : ProgressListener {

    /**
     * runOnUiThread runs the update at once when already on the UI thread and posts it otherwise,
     * so progress can be reported from any thread.
     */
    override fun onProgress(progress: Int) {
        activity.runOnUiThread(ProgressUpdateRunnable(activity, progress))
    }

}
