/*
 * Copies each animated Int from a ValueAnimator onto the branding drawable's alpha, so the
 * drawable fades frame by frame.
 */
package app.giphy

import android.animation.ValueAnimator

class BrandingAlphaListener(val branding: GifBrandingDrawable) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        branding.drawable.alpha = animator.animatedValue as Int
    }
}
