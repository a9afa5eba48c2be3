package listeners

import androidx.core.widget.NestedScrollView
import weldetec.WeldeTecAnalyticsFragment

/**
 * Pages the console's engaged-users list: scrolled to the bottom while no page is loading and more
 * pages remain (firstLoad), the next page is asked for.
 */
class AnalyticsScrollChangeListener(private val fragment: WeldeTecAnalyticsFragment) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val child = v.getChildAt(v.childCount - 1) ?: return
        if (scrollY > oldScrollY && scrollY >= child.measuredHeight - v.measuredHeight
            && !fragment.isLoading && fragment.firstLoad
        ) {
            fragment.isLoading = true
            fragment.page++
            fragment.getExhibitorListObserver()
        }
    }
}
