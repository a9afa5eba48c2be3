/*
 * A bottom sheet with a single text option; tapping it closes the sheet and runs a
 * CommentDeleteAction for the comment at its list position. newInstance has to be called on the
 * instance before it is shown, since it fills the title and the action that onCreateView reads.
 */
package contest.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.tortetia.ContestDetailFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.models.contest.ResponseContestItem

/** The options of one's own comment on a contest entry: its one option deletes the comment. */
class DeleteOptionsDialog : BottomSheetDialogFragment() {

    private var title = ""
    private var deleteAction: CommentDeleteAction? = null

    fun newInstance(
        title: String, message: String, context: Context, comment: ResponseContestItem, position: Int,
        fragment: ContestDetailFragment, contestItem: ResponseContestItem
    ): DeleteOptionsDialog {
        this.title = title
        deleteAction = CommentDeleteAction(fragment, comment, position)
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val option = TextView(requireContext())
        option.text = title
        option.setPadding(48, 48, 48, 48)
        option.setOnClickListener {
            dismiss()
            // Dismissed first, then the action runs; with no action set, the tap only closes the
            // sheet.
            deleteAction?.onPositiveClick()
        }
        return option
    }
}
