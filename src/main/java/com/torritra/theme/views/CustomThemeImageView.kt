/*
 * Themes an AppCompatImageView's background and image tint from three color attributes. A
 * ShapeDrawable background takes the solid color, or else PRIMARY_COLOR. A GradientDrawable
 * background takes the solid color, or else MAIN_BACKGROUND_COLOR, plus a 1-pixel stroke from the
 * stroke color, or else PRIMARY_FONT_COLOR. The image tint is applied through setColorFilter, both
 * at construction and from setImageTint.
 */
package com.torritra.theme.views

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import com.torritra.exin2022.R
import styleables.ThemeStyleables
import app.theme.ThemeColors

class CustomThemeImageView : AppCompatImageView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context)
        val a = context.obtainStyledAttributes(attrs, ThemeStyleables.CustomThemeImageView, defStyleAttr, 0)
        val solidColor = a.getString(0)
        val strokeColor = a.getString(1)
        val imageTintColor = a.getString(2)
        a.recycle()

        // Any other background type, or no background, is left as inflated.
        if (background != null) {

            val colorDrawable = background
            if (colorDrawable is ShapeDrawable) {
                val finalBgColor = ThemeColors.resolveColor(
                    context,
                    if (solidColor.isNullOrEmpty()) context.getString(R.string.PRIMARY_COLOR) else solidColor,
                    defaultColor = "#FFFFFF",
                )

                val colorDrawable = background

                if (colorDrawable is ShapeDrawable) {
                    colorDrawable.paint.color = finalBgColor
                } else if (colorDrawable is GradientDrawable) {
                    colorDrawable.setColor(finalBgColor)
                } else if (colorDrawable is ColorDrawable) {
                    colorDrawable.color = finalBgColor
                }
            } else if (colorDrawable is GradientDrawable) {
                // The two drawable types use different fallback resources when the solid color
                // attribute is empty.
                val finalBgColor = ThemeColors.resolveColor(
                    context,
                    if (solidColor.isNullOrEmpty()) context.getString(R.string.MAIN_BACKGROUND_COLOR) else solidColor,
                    defaultColor = "#FFFFFF"
                )
                val finalStrokeColor = ThemeColors.resolveColor(
                    context,
                    if (strokeColor.isNullOrEmpty()) context.getString(R.string.PRIMARY_FONT_COLOR) else strokeColor,
                    defaultColor = "#FFFFFF"
                )

                val colorDrawable = background

                if (colorDrawable is ShapeDrawable) {
                    colorDrawable.paint.color = finalBgColor
                } else if (colorDrawable is GradientDrawable) {
                    // GradientDrawable.mutate changes the drawable in place, so the new color and
                    // stroke do not leak into other views that share its state.
                    colorDrawable.mutate()
                    colorDrawable.setColor(finalBgColor)
                    colorDrawable.setStroke(1, finalStrokeColor)
                } else if (colorDrawable is ColorDrawable) {
                    colorDrawable.color = finalBgColor
                }
            }
        }

        // Without an image tint attribute, no color filter is set and the image draws with its own
        // colors.
        if (!imageTintColor.isNullOrEmpty()) {
            val finalColor = ThemeColors.resolveColor(
                context,
                imageTintColor,
                defaultColor = "#FFFFFF"
            )
            // setColorFilter(int) tints with PorterDuff SRC_ATOP, so transparent pixels stay
            // transparent.
            setColorFilter(finalColor)
        }
    }

    /**
     * Lets code retint the image at runtime, using the same resolution and "#FFFFFF" defaultColor
     * as the constructor.
     */
    fun setImageTint(color: String) {
        val finalColor = ThemeColors.resolveColor(
            context,
            color,
            defaultColor = "#FFFFFF"
        )
        setColorFilter(finalColor)
    }

}
