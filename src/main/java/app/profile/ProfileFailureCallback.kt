package app.profile

import callbacks.ProgressListener

/** Progress listener of the profile picture's upload, which shows no progress (as onboarding's). */
class ProfileFailureCallback(private val fragment: PersonalInfoFragment) : ProgressListener {
    override fun onProgress(progress: Int) {
    }
}
