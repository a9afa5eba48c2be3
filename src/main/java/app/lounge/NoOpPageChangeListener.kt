/*
 * Page change listener whose three callbacks are empty, so scroll, selection and state changes go
 * unhandled.
 */
package app.lounge

import androidx.viewpager.widget.ViewPager

class NoOpPageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(position: Int) {}
    override fun onPageSelected(state: Int) {}
}
