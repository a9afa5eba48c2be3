package app.tortetia

import androidx.recyclerview.widget.RecyclerView
import app.eventlist.listeners.PaginationScrollListener

class ContestScrollListener2(private val fragment: ContestListFragment) : RecyclerView.OnScrollListener() {
    /**
     * Each scroll event registers a new PaginationScrollListener on the container's view tree
     * observer.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.binding?.feedContainer?.viewTreeObserver?.addOnScrollChangedListener(
            PaginationScrollListener(
                fragment
            )
        )
    }

}
