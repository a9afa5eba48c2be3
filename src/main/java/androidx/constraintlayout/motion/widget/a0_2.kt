package androidx.constraintlayout.motion.widget

import android.graphics.drawable.GradientDrawable

/**
 * The app's rounded-background builder, left under this package name by the shrinker. The callers
 * pass the shape last: 0 for a rounded rectangle, 1 for an oval (calendar days, round icon buttons).
 */
object a0_2 {
    @JvmStatic
    fun a(color: Int, cornerRadius: Float, strokeWidth: Int, strokeColor: Int, shape: Int): GradientDrawable {
        // A stroke width of 0 draws no border.
        return GradientDrawable().apply {
            this.shape = shape
            setColor(color)
            this.cornerRadius = cornerRadius
            setStroke(strokeWidth, strokeColor)
        }
    }
}
