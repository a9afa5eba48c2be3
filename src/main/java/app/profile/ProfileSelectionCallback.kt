/*
 * Relays upload progress to the fragment by posting a ProgressRunnable with the value on the UI
 * thread, and does nothing while the fragment has no activity.
 */
package app.profile

import callbacks.ProgressListener
import app.profile.PersonalInfoFragment as ProfileFragment

class ProfileSelectionCallback(private val fragment:ProfileFragment) :ProgressListener {
    override fun onProgress(progress: Int) {
        val activityTemp = fragment.activity
        activityTemp?.runOnUiThread(ProgressRunnable(fragment,progress))
    }
}
