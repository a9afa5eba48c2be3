package app.session.detail

import androidx.viewpager.widget.ViewPager
import com.torritra.ui.activity.session.SessionDetailActivity

class SessionPagerListener(val activity: SessionDetailActivity): ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    /**
     * Position p raises the offscreen limit to p + 1 if it is lower, so position 2 gives a limit of at least 3.
     */
    override fun onPageSelected(position: Int) {
        // Raise the offscreen page limit to the pages reached so far, unless that covers every page.
        val nextCount = position + 1
        // The limit is left unchanged when position + 1 equals the adapter's item count.
        if (nextCount != activity.binding.tabContainer.viewPager.adapter!!.itemCount &&
            nextCount > activity.binding.tabContainer.viewPager.offscreenPageLimit) {
            activity.binding.tabContainer.viewPager.offscreenPageLimit = nextCount
        }
    }

    override fun onPageScrollStateChanged(value: Int) {

    }
}
