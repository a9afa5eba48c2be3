package app.dispatch2

import android.view.ViewGroup

/**
 * App helper outlined under this name: the measured height of a scroll view's content, that is of
 * its child [fromEnd] places from the end (1 = the last child).
 */
object ViewMetrics {

    @JvmStatic
    fun contentHeight(view: ViewGroup, fromEnd: Int): Int {
        return view.getChildAt(view.childCount - fromEnd).measuredHeight
    }

    @JvmStatic
    fun measureContent(view: ViewGroup, fromEnd: Int): Int = contentHeight(view, fromEnd)
}
