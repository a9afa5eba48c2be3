package app.clicks

import app.tortetia.ContestListFragment2

/**
 * Pages a contest list tab: once its scroll view reaches the bottom, the next page of contests is
 * asked for, unless the last page is already in.
 */
class ScrollChangeListener(private val fragment: ContestListFragment2) :
    android.view.ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        val scrollView = fragment.binding.nsvParent
        val content = scrollView.getChildAt(scrollView.childCount - 1) ?: return
        val atBottom = content.bottom - (scrollView.height + scrollView.scrollY) <= 0
        if (atBottom && scrollView.scrollY != fragment.scrollY && !fragment.isLastPage) {
            fragment.scrollY = scrollView.scrollY
            fragment.page++
            fragment.fetchContests()
        }
    }
}
