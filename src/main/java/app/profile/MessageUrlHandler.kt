/*
 * Passes an upload's outcome to the fragment: errors go to the shared error handler, and a success
 * runs BackgroundTask on the UI thread unless the fragment is being removed.
 */
package app.profile

import com.torritra.models.image.UrlListsItem
import callbacks.UploadCallback
import app.ui.CommonUtils2

class MessageUrlHandler(private val fragment: PersonalInfoFragment) : UploadCallback {
    override fun onError(message: String) {
        fragment.activity?.let { CommonUtils2.handleError(it, null, message) }
    }

    override fun onSuccess(urlData: UrlListsItem) {
        if (!fragment.isRemoving) {
            fragment.activity?.runOnUiThread(BackgroundTask(fragment, urlData))
        }
    }
}
