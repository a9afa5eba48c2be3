package app.lounge

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable

/**
 * Rounded backgrounds of the room participants' tabs; cornerRadius is a dimension resource.
 */
object ShapeBackgrounds {

    /** The selected tab: filled with color. */
    fun createBackgroundWithUnselectedText(resources: Resources, context: Context, color: Int, cornerRadius: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = resources.getDimension(cornerRadius)
        drawable.setColor(color)
        return drawable
    }

    /** A tab filled with fillColor and outlined borderWeight px wide in strokeColor. */
    fun createBackgroundWithText(
        resources: Resources, context: Context, fillColor: Int, strokeColor: Int,
        borderWeight: Int, cornerRadius: Int
    ): GradientDrawable {
        val drawable = createBackgroundWithUnselectedText(resources, context, fillColor, cornerRadius)
        drawable.setStroke(borderWeight, strokeColor)
        return drawable
    }
}
