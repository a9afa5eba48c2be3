package androidx.constraintlayout.motion.widget

import android.graphics.drawable.GradientDrawable

/**
 * App helper that R8 moved into this package: builds the rounded background the screens use.
 * shape is a GradientDrawable shape (0 rectangle, 1 oval); a stroke width of 0 draws no border.
 */
object RoundedDrawable {

    @JvmStatic
    fun create(color: Int, cornerRadius: Float, strokeWidth: Int, strokeColor: Int, shape: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setColor(color)
        drawable.cornerRadius = cornerRadius
        drawable.setStroke(strokeWidth, strokeColor)
        drawable.shape = shape
        return drawable
    }
}
