/*
 * Holds a branding drawable that starts invisible, dp-based padding and spacing, and an alpha
 * animator that runs from 255 down to 0 over 800 ms after a 1000 ms delay.
 */
package app.giphy

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.util.RxSubscriptions

class GifBrandingDrawable(context: Context) {
    val drawable: Drawable
    val padding: Int
    val spacing: Int
    var bounds: Rect = Rect()
    var alphaAnimator: ValueAnimator = ValueAnimator.ofInt(255, 0)

    init {
        padding = RxSubscriptions.dpToPx(10)
        spacing = RxSubscriptions.dpToPx(12)
        val drawableId = ContextCompat.getDrawable(context, 2131230993)
        // mutate() keeps these alpha changes from reaching other users of the same drawable
        // resource, and the !! throws if the lookup returns null.
        drawable = drawableId!!.mutate()
        drawable.alpha = 0
        alphaAnimator.duration = 800L
        alphaAnimator.startDelay = 1000L
    }
}
