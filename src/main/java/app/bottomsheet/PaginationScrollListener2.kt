/*
 * Requests the next page of a feed when the user scrolls down near the end of pager's list. It
 * writes scroll counts back into pager's fields and checks its flags before calling loadFeed.
 */
package app.bottomsheet

import androidx.recyclerview.widget.RecyclerView

class PaginationScrollListener2(private val pager: LikesBottomSheetFragment2) : RecyclerView.OnScrollListener() {

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        if (dy > 0) {
            pager.visibleCount = pager.layoutManager?.childCount ?: 0

            pager.lastPosition = pager.layoutManager?.itemCount ?: 0

            pager.pendingRequests = pager.layoutManager?.findFirstVisibleItemPosition() ?: 0

            val shouldFetchMoreData =
                !pager.hasMorePages &&
                        pager.visibleCount + pager.pendingRequests >= pager.lastPosition &&
                        pager.isFirstPage &&
                        !pager.hasMorePages

            if (shouldFetchMoreData) {
                // Set before loadFeed so that later scroll events skip fetching while it remains
                // true.
                pager.hasMorePages = true
                pager.currentPage += 1
                pager.loadFeed()
            }
        }
    }
}
