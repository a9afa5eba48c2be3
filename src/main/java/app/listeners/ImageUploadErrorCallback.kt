package app.listeners

import callbacks.ProgressListener

/** Progress listener of the onboarding image uploads, which show no progress. */
class ImageUploadErrorCallback : ProgressListener {
    override fun onProgress(progress: Int) {
    }
}
