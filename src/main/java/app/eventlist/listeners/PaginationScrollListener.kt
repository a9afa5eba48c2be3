/*
 * Serves both the event-list activity and the contest-list fragment: the public constructor picks
 * type 0 or 1, and onScrollChanged casts the stored target back. It triggers only when the scroll
 * view's last child ends exactly at the visible bottom. It then reads counts from the host's
 * layoutManager and, if the host allows it, sets isLoading, increments currentPage and starts a
 * load. isLoading is never cleared here, so another page loads only after the host resets it.
 */
package app.eventlist.listeners

import android.view.View
import android.view.ViewTreeObserver
import com.torritra.ui.activity.event_list.EventListActivity
import app.tortetia.ContestListFragment

// Loads the next page once the scrolled content has reached its bottom.
class PaginationScrollListener private constructor(
    private val type: Int,
    private val target: Any
) : ViewTreeObserver.OnScrollChangedListener {

    constructor(activity: EventListActivity) : this(0, activity)

    constructor(fragment: ContestListFragment) : this(1, fragment)

    override fun onScrollChanged() {
        when (type) {
            0 -> {
                val activity = target as EventListActivity

                // diff is how far the content's bottom lies below the visible bottom edge; bottom
                // 2400 with height 1800 and scrollY 600 gives 0.
                val view = activity.binding.scrollView.getChildAt(activity.binding.scrollView.childCount - 1) as View
                val diff = (view.bottom - (activity.binding.scrollView.height + activity.binding.scrollView.scrollY))

                if (diff == 0) {

                    // totalPages receives childCount, the number of laid-out item views; a missing
                    // layoutManager makes every count 0.
                    activity.totalPages = activity.layoutManager?.childCount ?: 0
                    activity.totalItems = activity.layoutManager?.itemCount ?: 0
                    val currentPosition = activity.layoutManager?.findFirstVisibleItemPosition() ?: 0

                    // With 10 laid-out children starting at position 40 and 50 items, 10 + 40 >=
                    // 50, so the next page is requested.
                    if (!activity.isLoading && activity.totalPages + currentPosition >= activity.totalItems && activity.shouldReload && !activity.isLoading) {
                        activity.isLoading = true
                        activity.currentPage = activity.currentPage + 1
                        activity.loadEvents(activity.eventListType, false)
                    }
                }
            }
            else -> {
                val fragment = target as ContestListFragment

                // This branch unwraps binding, scroll view and layoutManager with !!, so any of
                // them being null throws a NullPointerException; selectedContest is unwrapped the
                // same way.
                val view = fragment.binding?.scrollView?.getChildAt(fragment.binding?.scrollView?.childCount!! - 1) as View
                val height = fragment.binding?.scrollView?.height!!
                val diff = (view.bottom - (fragment.binding?.scrollView?.scrollY!! + height))

                if (diff == 0) {

                    fragment.totalPages = fragment.layoutManager?.childCount!!
                    fragment.totalItems = fragment.layoutManager?.itemCount!!
                    val currentPosition = fragment.layoutManager?.findFirstVisibleItemPosition()!!
                    fragment.currentPosition = currentPosition

                    if (!fragment.isLoading && fragment.totalPages + currentPosition >= fragment.totalItems && fragment.shouldReload && !fragment.isLoading) {
                        fragment.isLoading = true
                        fragment.currentPage = fragment.currentPage + 1
                        // Unlike the activity branch, this one also stores currentPosition on the
                        // fragment and shows its progress bar before loading.
                        fragment.binding?.progressBar?.visibility = View.VISIBLE
                        fragment.loadContestEntries(fragment.selectedContest!!)
                    }
                }
            }
        }
    }
}
