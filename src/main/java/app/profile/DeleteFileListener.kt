package app.profile

import callbacks.AlertDialogClickCallback
import com.torritra.models.dorteRex.ProductFilesModel

/** The delete confirmation of a briefcase file: confirming deletes that file. */
class DeleteFileListener(private val fragment: FileAndDocumentsFragment, private val file: ProductFilesModel) : AlertDialogClickCallback {
    override fun onPositiveClick() {
        fragment.performFileAction(file, "DELETE")
    }

    override fun onNegativeClick() {
    }
}
