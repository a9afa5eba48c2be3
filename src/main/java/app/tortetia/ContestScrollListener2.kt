package app.tortetia

import androidx.recyclerview.widget.RecyclerView
import app.eventlist.listeners.PaginationScrollListener

class ContestScrollListener2(private val fragment: ContestListFragment) : RecyclerView.OnScrollListener() {
    private val paginationListener by lazy { PaginationScrollListener(fragment) }

    /**
     * Each scroll event registers the single PaginationScrollListener on the container's view tree
     * observer, replacing any earlier registration of it.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.binding?.feedContainer?.viewTreeObserver?.let { observer ->
            observer.removeOnScrollChangedListener(paginationListener)
            observer.addOnScrollChangedListener(paginationListener)
        }
    }

}
