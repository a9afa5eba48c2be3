/*
 * Pages the feed from scroll events by copying the layout manager's visible count, total count and
 * first visible position into fragment fields, then requesting the next page when the end is
 * reached.
 */
package app.feed.presenter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Loads the next page of feeds when the list is scrolled down near its end
class FeedScrollListener(val fragment : FeedsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            fragment.pendingCount = fragment.layoutManager?.childCount ?: 0
            fragment.retryCount = fragment.layoutManager?.itemCount ?: 0
            fragment.counterZ = fragment.layoutManager?.findFirstVisibleItemPosition() ?: 0
            // Example: 5 visible rows from position 15 with 20 items gives 20 >= 20 and loads.
            // flagX then blocks further loads until it is cleared.
            if (!fragment.flagX && fragment.pendingCount + fragment.counterZ >= fragment.retryCount && fragment.firstLoad) {
                if (!fragment.flagX) {
                    fragment.binding.progressBar.visibility = View.VISIBLE
                    fragment.flagX = true
                    fragment.currentPage++
                    fragment.loadFeeds(fragment.searchInput, fragment.selectedTags, false)
                }
            }
        }
    }
}
