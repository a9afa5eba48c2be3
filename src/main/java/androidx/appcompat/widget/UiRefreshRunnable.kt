package androidx.appcompat.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ProductVideoAdapter
import app.lounge.GroupChatFragment
import app.lounge.ParticipantsFragment
import app.lounge.ReceptionFragment

/**
 * App runnables that R8 merged into one class in this package; [kind] tells which captured
 * [target] a run belongs to.
 */
class UiRefreshRunnable private constructor(
    val kind: Int,
    val target: Any
) : Runnable {

    // kind 0: a row disabled against double taps is enabled again
    constructor(target: RecyclerView.ViewHolder) : this(0, target)

    // kind 1: the delete button disabled against double taps is enabled again
    constructor(target: ProductVideoAdapter.VideoViewHolder) : this(1, target)

    // kind 2: the chat scrolls to its newest message
    constructor(target: GroupChatFragment) : this(2, target)

    // kind 3: the participants list loads its first page
    constructor(target: ParticipantsFragment) : this(3, target)

    // kind 4: the banner pager moves to the next banner
    constructor(target: ReceptionFragment.BannerTimerTask) : this(4, target)

    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as RecyclerView.ViewHolder
                holder.itemView.isEnabled = true
            }
            1 -> {
                val holder = target as ProductVideoAdapter.VideoViewHolder
                holder.binding.btnDelete.isEnabled = true
            }
            2 -> {
                val fragment = target as GroupChatFragment
                fragment.binding.scrollView.fullScroll(View.FOCUS_DOWN)
            }
            3 -> {
                val fragment = target as ParticipantsFragment
                fragment.loadParticipants()
            }
            else -> {
                // After the last banner the pager starts again from the first.
                val task = target as ReceptionFragment.BannerTimerTask
                if (task.currentPage == task.lists.size) {
                    task.currentPage = 0
                }
                task.bannerPager?.setCurrentItem(task.currentPage++, true)
            }
        }
    }
}
