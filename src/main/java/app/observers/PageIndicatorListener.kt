/*
 * Toggles the left and right arrow visibility whenever the pager selects a page. The scroll
 * callbacks do nothing, so only the selected position decides which arrows show.
 */
package app.observers

import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.torritra.models.statecall.EventDataItem

class PageIndicatorListener(
    val leftArrow: ImageView,
    val rightArrow: ImageView,
    val demoList: List<EventDataItem>?
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // Position 0 hides the right arrow. The branch below matches a position equal to the
        // demoList size, for example 3 when there are three items. A null list gives -1, which no
        // page position matches.
        when (position) {
            0 -> {
                leftArrow.visibility = View.VISIBLE
                rightArrow.visibility = View.GONE
            }
            (demoList?.size ?: -1) -> {
                leftArrow.visibility = View.GONE
                rightArrow.visibility = View.VISIBLE
            }
            else -> {
                leftArrow.visibility = View.VISIBLE
                rightArrow.visibility = View.VISIBLE
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
