/*
 * Handles the result of an image upload on the feed creation screen. On failure it hides progress
 * and disables the post button at half opacity. On success it stores the uploaded file name and
 * decodes the local image to save its width and height in the activity. It then decides again
 * whether the post button is enabled before hiding progress.
 */
package app.clicks

import android.graphics.BitmapFactory
import android.view.View
import callbacks.UploadCallback
import com.torritra.models.image.UrlListsItem
import com.torritra.ui.activity.feed.FeedCreateActivity

class ImageUploadCallback(val activity: FeedCreateActivity, val imagePath: String) :
    UploadCallback {
    override fun onError(message: String) {
        activity.hideProgress()
        activity.binding?.progressBar?.visibility = View.GONE
        activity.binding?.postButton?.alpha = 0.5f
        activity.binding?.postButton?.isEnabled = false
    }

    /** The upload's answer comes on the HTTP client's thread; the screen is updated on the main one. */
    override fun onSuccess(urlData: UrlListsItem) = activity.runOnUiThread {
        activity.uploadedFileName = urlData.fileName

        // The whole file is decoded only to read its size; decodeFile gives null for a path it
        // cannot read, and bitmap.height would then throw.
        val bitmap = BitmapFactory.decodeFile(imagePath)
        val height = bitmap.height
        val size = intArrayOf(bitmap.width, height)
        activity.imageWidth = size[0]
        activity.imageHeight = size[1]

        if (activity.binding?.descriptionInput.toString().trim().isNotEmpty() && activity.uploadedFileName != null) {
            activity.binding?.postButton?.alpha = 1.0f
            activity.binding?.postButton?.isEnabled = true
        } else {
            activity.binding?.postButton?.alpha = 0.5f
            activity.binding?.postButton?.isEnabled = false
        }

        // Progress is hidden only after the button state is set, in both branches.
        activity.hideProgress()
        activity.binding?.progressBar?.visibility = View.GONE
    }
}
