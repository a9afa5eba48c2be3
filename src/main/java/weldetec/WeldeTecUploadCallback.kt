/*
 * Ends an AddProductImageFragment upload by dismissing WeldeTecActivity's progress dialog. On
 * success it first stores the returned file name in CommonUtils2.contentTitle; on error it passes
 * the message to CommonUtils2.handleError after dismissing.
 */
package weldetec

import android.app.Dialog
import callbacks.UploadCallback
import app.ui.CommonUtils2
import com.torritra.models.image.UrlListsItem
import com.torritra.ui.activity.weldetec.WeldeTecActivity

class WeldeTecUploadCallback(private val fragment: AddProductImageFragment) : UploadCallback
{
    override fun onSuccess(urlData: UrlListsItem)
    {
        CommonUtils2.contentTitle = urlData.fileName!!
        // activityToPass must be an WeldeTecActivity or the cast throws. A null fileName
        // makes the !! above throw.
        val dialog: Dialog? = (fragment.activityToPass as WeldeTecActivity).progressDialog
        dialog?.dismiss()
    }

    override fun onError(message: String)
    {
        // As on success, the cast requires activityToPass to be a WeldeTecActivity. A missing
        // dialog is skipped.
        val dialog: Dialog? = (fragment.activityToPass as WeldeTecActivity).progressDialog
        dialog?.dismiss()

        CommonUtils2.handleError(fragment.requireActivity(), null, message)
    }
}
