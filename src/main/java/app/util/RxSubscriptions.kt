package app.util

import android.content.res.Resources

object RxSubscriptions {
    /**
     * [dp] in pixels at the screen's density, rounded down.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
