/*
 * Implements ViewPager's page-change callbacks with empty bodies, so registering it changes
 * nothing on page events.
 */
package weldetec

import androidx.viewpager.widget.ViewPager

class TabPageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
