package app.bottomsheet

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Run once a bottom bar added to a sheet's container has been laid out: gives the sheet's
 * coordinator layout a bottom margin of the bar's height, so the bar does not cover the content.
 * kind says which sheet (0 filter, 1 session, 2 product); all do the same.
 */
class LayoutMarginRunnable(
    private val coordinatorLayout: CoordinatorLayout?,
    private val bar: View,
    private val container: FrameLayout?,
    private val kind: Int
) : Runnable {

    override fun run() {
        val layout = coordinatorLayout ?: return
        val params = layout.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.bottomMargin = bar.measuredHeight
        layout.layoutParams = params
        container?.requestLayout()
    }
}
