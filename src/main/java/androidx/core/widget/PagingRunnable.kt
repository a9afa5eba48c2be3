package androidx.core.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.lounge.GroupChatFragment
import app.lounge.LeaderBoardFragment
import app.lounge.ParticipantsFragment
import app.lounge.PeopleFragment
import app.lounge2.GroupChatAdapter

/**
 * App runnables that R8 merged into one class in this package; [kind] tells which captured
 * [target] a run belongs to.
 */
class PagingRunnable private constructor(
    val kind: Int,
    val target: Any
) : Runnable {

    // kind 0: a row disabled against double taps is enabled again
    constructor(target: RecyclerView.ViewHolder) : this(0, target)

    // kind 1: the sender area disabled against double taps is enabled again
    constructor(target: GroupChatAdapter.MessageViewHolder) : this(1, target)

    // kind 2: the chat scrolls to its newest message once the loaded page is laid out
    constructor(target: GroupChatFragment) : this(2, target)

    // kind 3: the leaderboard loads its next page
    constructor(target: LeaderBoardFragment) : this(3, target)

    // kind 4: the attendee list loads its next page
    constructor(target: PeopleFragment) : this(4, target)

    // kind 5: the participant list loads its next page
    constructor(target: ParticipantsFragment) : this(5, target)

    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as RecyclerView.ViewHolder
                holder.itemView.isEnabled = true
            }
            1 -> {
                val holder = target as GroupChatAdapter.MessageViewHolder
                holder.binding!!.userContainer.isEnabled = true
            }
            2 -> {
                val fragment = target as GroupChatFragment
                fragment.binding.scrollView.fullScroll(View.FOCUS_DOWN)
            }
            4 -> {
                val fragment = target as PeopleFragment
                fragment.currentPage += 1
                fragment.fetchAttendees(fragment.isFiltering)
            }
            5 -> {
                val fragment = target as ParticipantsFragment
                fragment.pageNumber += 1
                fragment.loadParticipants()
            }
            else -> {
                val fragment = target as LeaderBoardFragment
                fragment.currentPage += 1
                fragment.fetchLeaderBoard()
            }
        }
    }
}
