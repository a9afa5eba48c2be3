package views

import android.view.ViewGroup

/** Measures in a scroll container, for the scroll-to-load listeners. */
object ScrollViews {
    /** The measured height of the child fromEnd places from the end (1 is the last child). */
    @JvmStatic
    fun childMeasuredHeight(view: ViewGroup, fromEnd: Int): Int = view.getChildAt(view.childCount - fromEnd).measuredHeight
}
