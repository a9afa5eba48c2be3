package app.observers

import android.view.View
import android.widget.PopupWindow
import app.lounge2.PollListAdapter
import com.torritra.exin2022.R

/**
 * The Edit entry of a created poll's menu: the poll's listener gets the edit action with the
 * poll's options and question, and the menu closes.
 */
class EditPollClickListener(
    val holder: PollListAdapter.PollViewHolder,
    val adapter: PollListAdapter,
    val position: Int,
    val popupWindow: PopupWindow
) : View.OnClickListener {

    override fun onClick(v: View) {
        val poll = adapter.items[position]
        adapter.cachedListener.onPollAction(
            poll.pollId.toString(), "", adapter.context.resources.getString(R.string.ACTION_EDIT),
            poll.option ?: arrayListOf(), poll.pollQuestion ?: ""
        )
        popupWindow.dismiss()
    }
}
