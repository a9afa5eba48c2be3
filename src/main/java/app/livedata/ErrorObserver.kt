package app.livedata

import androidx.lifecycle.Observer
import app.profile.BookmarksDelegateFragment
import app.ui.CommonUtils2
import com.torritra.models.error.Error

/** A failed bookmarks call of the people bookmarks tab: paging and refresh stop and the error shows. */
class ErrorObserver(private val fragment: BookmarksDelegateFragment) : Observer<Error?> {
    override fun onChanged(value: Error?) {
        fragment.isLoadingMore = false
        fragment.binding.swipeRefreshLayout.isRefreshing = false
        fragment.binding.bookmarksList.hideShimmerAdapter()
        if (value != null) {
            CommonUtils2.handleError(fragment.requireActivity(), value, value.message ?: "")
        }
    }
}
