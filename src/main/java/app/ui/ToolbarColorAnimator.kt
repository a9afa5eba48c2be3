/*
 * Animator listener that, on each frame, paints the window status bar and the optional toolbar
 * with a blend of two colors.
 */
package app.ui

import app.ui.CommonUtils2 as CommonUtils
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.appcompat.widget.Toolbar

class ToolbarColorAnimator(val startColor: Int, val endColor: Int, val window: Window, val toolbar: Toolbar?) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // animatedFraction is the interpolated progress, running from 0 at the start to 1 at the
        // end.
        val fraction = valueAnimator.animatedFraction
        val blendedColor = CommonUtils.instance.blendColors(startColor, endColor, fraction)
        window.statusBarColor = blendedColor
        // The blend is computed again with the same arguments, so both surfaces get the same
        // color.
        toolbar?.background = ColorDrawable(CommonUtils.instance.blendColors(startColor, endColor, fraction))
    }

}
