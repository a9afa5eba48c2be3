package app.bottomsheet

import androidx.recyclerview.widget.RecyclerView

class PaginationScrollListener(val paginator: LikesBottomSheetFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only downward scrolls can trigger the next page.
        if (dy > 0) {
            paginator.loadedCount = paginator.layoutManager?.childCount ?: 0 //get total visible item count.
            paginator.retryCount = paginator.layoutManager?.itemCount ?: 0 //get total item present in currently loaded chunk
            paginator.pageSize = paginator.layoutManager?.findFirstVisibleItemPosition() ?: 0 //get the first visible item position.
            // load the next page once the end of the list is reached
            if (!paginator.isEnd) {
                // Fires when the visible rows reach the last loaded item. For example, 10 visible
                // plus first visible position 40 meets 50 items.
                if (paginator.loadedCount + paginator.pageSize >= paginator.retryCount) {
                    if (paginator.isFirstLoad && !paginator.isEnd) {
                        // Set before loading so later scroll events don't request the same page
                        // again. Loading stays blocked until isEnd is cleared.
                        paginator.isEnd = true
                        paginator.currentPage++

                        if (paginator.isCommentLikes) {
                            if (paginator.isFromResponseContest) paginator.loadCommentLikes() else paginator.loadContestLikes()
                        } else {
                            paginator.loadFeedLikes()
                        }
                    }
                }
            }
        }
    }
}
