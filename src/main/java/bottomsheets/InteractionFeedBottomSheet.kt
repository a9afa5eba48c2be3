package bottomsheets

import android.app.Activity
import android.app.Dialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A post's like sheet: while the like call is out its progress dialog shows; the answer (shared
 * list observer, kind 12) closes it and tells [feedLikeListener] which row changed.
 */
class InteractionFeedBottomSheet : BottomSheetDialogFragment() {

    fun interface FeedLikeListener {
        fun onLikeUpdated(position: Int, message: String)
    }

    var feedLikeListener: FeedLikeListener? = null
    var position = 0

    val activityToPass: Activity
        get() = requireActivity()

    private val loadingDialog by lazy { Dialog(requireActivity()) }

    fun getProgressDialog(): Dialog = loadingDialog
}
