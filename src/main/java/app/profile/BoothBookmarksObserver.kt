package app.profile

import androidx.lifecycle.Observer
import com.torritra.models.profile.BookmarkListResponse

/**
 * A page of bookmarked booths for the booth tab: the first page replaces the list and sets the
 * page count, later pages append, and paging stops at the last page or an empty one.
 */
class BoothBookmarksObserver(private val fragment: BookMarksBoothTabFragment) : Observer<BookmarkListResponse?> {
    override fun onChanged(value: BookmarkListResponse?) {
        fragment.isLoading = false
        fragment.binding.rvRefresh.isRefreshing = false
        fragment.binding.rvAllBookMarks.hideShimmerAdapter()
        if (fragment.currentPage == fragment.initialPage) {
            fragment.bookmarkedItems.clear()
            fragment.totalPages = value?.totalPages ?: 0
        }
        val booths = value?.exhibitor.orEmpty()
        fragment.bookmarkedItems.addAll(booths)
        fragment.hasMore = booths.isNotEmpty() && fragment.currentPage < fragment.totalPages
        fragment.binding.rvAllBookMarks.adapter?.notifyDataSetChanged()
        fragment.updateEmptyState()
    }
}
