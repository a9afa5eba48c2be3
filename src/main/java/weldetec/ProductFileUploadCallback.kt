/*
 * Handles the upload result for a brochure file in ExhibitorBrochureFragment. On success it
 * records the file in the fragment's list and submits the brochures; on error it re-enables the
 * upload button and shows the error.
 */
package weldetec

import callbacks.UploadCallback
import com.torritra.models.image.UrlListsItem
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.ui.activity.weldetec.WeldeTecActivity
import app.ui.CommonUtils2

class ProductFileUploadCallback(
    val fragment: ExhibitorBrochureFragment
) : UploadCallback {
    /** The upload's answer comes on the HTTP client's thread; the list is updated and submitted on the main one. */
    override fun onSuccess(urlData: UrlListsItem) = fragment.activityToPass.runOnUiThread {
        // Throws if the server gave no fileName.
        fragment.fileName = urlData.fileName!!
        val modal = ProductFilesModel()
        modal.real_filename = fragment.realFileName
        modal.filename = fragment.fileName
        // This overwrites the last entry of selectedFiles, so the list must not be empty.
        fragment.selectedFiles[fragment.selectedFiles.size - 1] = modal
        fragment.submitBrochures(0, false)
    }

    override fun onError(error: String) {
        fragment.binding.uploadButton.isEnabled = true
        CommonUtils2.handleError(
            fragment.activityToPass as WeldeTecActivity,
            null,
            error
        )
    }

}
