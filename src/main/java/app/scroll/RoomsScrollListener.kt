package app.scroll

import androidx.core.widget.NestedScrollView
import app.lounge.RoomsFragment

/**
 * Pages the rooms list: at the bottom of the scroll, the next page of rooms is asked for while the
 * answer's page count (loadedCount) says one remains; the answer moves pageNumber on.
 */
class RoomsScrollListener(private val fragment: RoomsFragment) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val child = v.getChildAt(0) ?: return
        if (scrollY == child.measuredHeight - v.measuredHeight &&
            fragment.pageNumber > 1 && fragment.pageNumber <= fragment.loadedCount
        ) {
            fragment.fetchNonLiveRooms()
        }
    }
}
