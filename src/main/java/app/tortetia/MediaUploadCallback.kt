/*
 * Handles the result of a media upload for CreateContestFragment. On success it stores the
 * returned file name and width, then enables submit only when the trimmed description has at least
 * minChar characters; otherwise it disables submit and fills in the length message. Both the
 * success and the error path hide the activity loader and the fragment's progress bar, and onError
 * also passes the message to CommonUtils2.handleError.
 */
package app.tortetia

import android.view.View
import callbacks.UploadCallback
import com.torritra.exin2022.R
import com.torritra.models.image.UrlListsItem
import com.torritra.ui.activity.ContestNavigationActivity
import app.ui.CommonUtils2

class MediaUploadCallback(val fragment: CreateContestFragment) : UploadCallback {

    /** The upload's answer comes on the HTTP client's thread; the screen is updated on the main one. */
    override fun onSuccess(urlData: UrlListsItem) = fragment.requireActivity().runOnUiThread {
        // The !! throws if the upload result carries no file name.
        fragment.uploadedFileName = urlData.fileName!!
        // The width is kept only when the result has one; otherwise the earlier imageWidth stays.
        if (urlData.width != null) {
            fragment.imageWidth = urlData.width
        }

        val text = fragment.binding?.edtDescription?.text
        // Surrounding whitespace does not count toward the minimum; e.g. "  hello  " counts as 5.
        val textLength = text.toString().trim().length
        if (textLength >= fragment.minChar && fragment.uploadedFileName != null) {
            fragment.uploadedFileName = urlData.fileName
            fragment.binding?.tvCharValidation?.visibility = View.GONE
            (fragment.parentActivity as ContestNavigationActivity).enableSubmit(true)
        } else {
            (fragment.parentActivity as ContestNavigationActivity).enableSubmit(false)
            fragment.binding?.tvCharValidation?.visibility = View.GONE
            // The message is filled with the minimum and maximum lengths, formatted by
            // CommonUtils2.formatIntNumber.
            fragment.binding?.tvCharValidation?.text = fragment.getString(
                R.string.CHAR_VALIDATION,
                CommonUtils2.formatIntNumber(fragment.minChar),
                CommonUtils2.formatIntNumber(fragment.maxChar)
            )
        }
        (fragment.parentActivity as ContestNavigationActivity).hideLoader()
        fragment.binding?.progressBar?.visibility = View.GONE
    }

    override fun onError(message: String) {
        (fragment.parentActivity as ContestNavigationActivity).hideLoader()
        // The error message is shown through the shared handler, with null as its second argument.
        CommonUtils2.handleError(fragment.requireActivity(), null, message)
        fragment.binding?.progressBar?.visibility = View.GONE
    }
}
