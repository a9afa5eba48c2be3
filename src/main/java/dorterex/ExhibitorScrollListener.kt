/*
 * Loads the next exhibitor page when a downward scroll brings the end of the grid into view. The
 * fragment's loading and hasMorePages flags guard each load.
 */
package dorterex

import androidx.recyclerview.widget.RecyclerView

class ExhibitorScrollListener(private val fragment: DorteRexFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            fragment.visibleItemCount = fragment.gridLayoutManager?.childCount ?: 0
            fragment.totalItemCount = fragment.gridLayoutManager?.itemCount ?: 0

            // Passing null makes the layout manager allocate an array with one entry per span;
            // only the first span's position is used.
            var firstVisibleItems = fragment.gridLayoutManager?.findFirstVisibleItemPositions(null)

            var topPos = 0
            if (firstVisibleItems != null) {
                topPos = firstVisibleItems[0]
            }
            fragment.firstVisiblePosition = topPos

            // For example, 6 visible plus first position 14 against 20 total gives 20 >= 20, so
            // the next page is fetched with the default filters.
            if (!fragment.loading
                && (fragment.visibleItemCount + fragment.firstVisiblePosition) >= fragment.totalItemCount
            ) {
                if (fragment.hasMorePages) {
                    //fetch next page
                    fragment.loading = true
                    fragment.currentPage++
                    fragment.fetchExhibitors(
                        fragment.defaultCategories,
                        fragment.defaultTags
                    )
                }
            }
        }
    }
}
