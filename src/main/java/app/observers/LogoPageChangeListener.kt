package app.observers

import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.torritra.models.statecall.EventDataItem

/**
 * Keeps the event description popup's logo arrows in step with its pager: no Previous on the first
 * logo, no Next on the last.
 */
class LogoPageChangeListener(
    private val ivNext: ImageView,
    private val ivPrevious: ImageView,
    private val logos: List<EventDataItem?>?
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        val count = logos?.size ?: 0
        ivPrevious.visibility = if (position > 0) View.VISIBLE else View.GONE
        ivNext.visibility = if (position < count - 1) View.VISIBLE else View.GONE
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
