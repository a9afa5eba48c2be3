/*
 * Implements ViewPager.OnPageChangeListener with all three callbacks empty, so page scrolls,
 * selections and state changes are ignored.
 */
package app.lounge

import androidx.viewpager.widget.ViewPager

class PageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
