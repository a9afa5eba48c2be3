/*
 * Loads the next comment page of a ContestDetailFragment once its scroll container reaches the
 * very bottom, using the fragment's layoutManager counts and its loading flags.
 */
package app.tortetia

import android.view.ViewTreeObserver

class ContestScrollListener(
    private val fragment: ContestDetailFragment
) : ViewTreeObserver.OnScrollChangedListener {

    // Loads the next page once the scroll container has reached its bottom
    override fun onScrollChanged() {
        // The last child's bottom minus (height + scrollY) is zero only at the exact end. For
        // example, bottom 2000, height 800 and scrollY 1200 give zero.
        if ((fragment.binding?.scrollContainer?.getChildAt(
                fragment.binding?.scrollContainer?.childCount!! - 1
            )?.bottom!! - (fragment.binding?.scrollContainer?.height!! + fragment.binding?.scrollContainer?.scrollY!!)) == 0
        ) {
            val layoutManager = fragment.layoutManager
            fragment.totalCount = layoutManager!!.itemCount
            fragment.visibleCount = layoutManager.childCount
            val lastItem = layoutManager.findLastVisibleItemPosition()
            if (!fragment.isLoading && (lastItem + fragment.totalCount) >= fragment.visibleCount) {
                if (fragment.isFirstLoad) {
                    if (!fragment.isLoading) {
                        // isLoading is set before loadComments so that later scroll events skip
                        // the load.
                        fragment.isLoading = true
                        fragment.pageNumber++
                        fragment.loadComments()
                    }
                }
            }
        }
    }

}
