package bottomsheets

import android.app.Dialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Sheet reporting post [postId]; its progress dialog shows until the answer (shared list observer, kind 16). */
class ReportPostBottomSheet : BottomSheetDialogFragment() {

    var postId: String? = null

    private val loadingDialog by lazy { Dialog(requireActivity()) }

    fun getProgressDialog(): Dialog = loadingDialog
}
