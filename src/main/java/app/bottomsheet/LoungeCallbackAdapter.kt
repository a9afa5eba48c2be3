/*
 * Routes upload results to EditCoverImageSheet: errors go to the shared error handler, successes
 * set the cover image on the UI thread, both only while the sheet still has an activity.
 */
package app.bottomsheet

import app.ui.CommonUtils2
import com.torritra.models.image.UrlListsItem
import callbacks.UploadCallback

class LoungeCallbackAdapter(private val fragment: EditCoverImageSheet): UploadCallback{
    override fun onError(message: String) {
        fragment.activity?.let { CommonUtils2.instance.handleError(it, null, message) }
    }

    override fun onSuccess(urlData: UrlListsItem) {
        fragment.activity?.runOnUiThread { fragment.setCoverImage(urlData) }
    }
}
