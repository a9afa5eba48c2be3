/*
 * Themes a FrameLayout's background in three passes, each of which may overwrite the last. First
 * comes a solid color attribute. Next, a ShapeDrawable or GradientDrawable background is recolored
 * from the PRIMARY_COLOR and PRIMARY_FONT_COLOR string resources. Finally, when the gradient flag
 * is set, a RoundedDrawable is built from the solid color, corner radius, stroke color and stroke
 * width attributes. All colors go through ThemeColors.resolveColor.
 */
package com.torritra.theme.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.motion.widget.RoundedDrawable
import com.torritra.exin2022.R
import styleables.ThemeStyleables
import app.theme.ThemeColors

class CustomThemeFrameLayout : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // View.setBackgroundColor swaps a background that is not a ColorDrawable for a new
        // ColorDrawable, so any inflated background becomes a transparent color here before the
        // attributes are applied.
        setBackgroundColor(Color.TRANSPARENT)
        LayoutInflater.from(context)
        val a = context.obtainStyledAttributes(attrs, ThemeStyleables.CustomThemeFrameLayout, defStyleAttr, 0)
        val solidColor = a.getString(0)
        val isGradient = a.getBoolean(2, false)
        val cornerRadiusThemeAware = a.getDimension(
            1,
            resources.getDimension(R.dimen._500sdp)
        )
        // Falls back to R.dimen._1sdp. It is used only by the gradient step, where toInt truncates
        // it, so 2.6 pixels becomes 2.
        val strokeWidth = a.getDimension(
            4,
            resources.getDimension(R.dimen._1sdp)
        )
        val strokeColor = a.getString(3)
        // All reads finish before recycle, because the TypedArray is invalid afterwards.
        a.recycle()
        if (!solidColor.isNullOrEmpty()) {
            val finalColor = ThemeColors.resolveColor(
                context,
                solidColor,
                defaultColor = "#FFFFFF"
            )
            setBackgroundColor(finalColor)

        }

        if (background != null) {

            val colorDrawable = background
            if (colorDrawable is ShapeDrawable) {
                // Shape backgrounds take the PRIMARY_COLOR resource and ignore the solid color
                // attribute.
                val finalBgColor = ThemeColors.resolveColor(
                    context,
                    context.getString(R.string.PRIMARY_COLOR),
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
                val finalBgColor = ThemeColors.resolveColor(
                    context,
                    context.getString(R.string.PRIMARY_COLOR),
                    defaultColor = "#FFFFFF"
                )
                // The stroke color comes from the PRIMARY_FONT_COLOR resource, not from the stroke
                // color attribute, which only the gradient step reads.
                val finalStrokeColor = ThemeColors.resolveColor(
                    context,
                    context.getString(R.string.PRIMARY_FONT_COLOR),
                    defaultColor = "#FFFFFF"
                )

                val colorDrawable = background

                if (colorDrawable is ShapeDrawable) {
                    colorDrawable.paint.color = finalBgColor
                } else if (colorDrawable is GradientDrawable) {
                    colorDrawable.setColor(finalBgColor)
                    // Stroke width here is a fixed 1 pixel, independent of the stroke width
                    // attribute.
                    colorDrawable.setStroke(1, finalStrokeColor)
                } else if (colorDrawable is ColorDrawable) {
                    colorDrawable.color = finalBgColor
                }
            }
        }

        if (isGradient) {
            // Fill falls back to PRIMARY_COLOR when the solid color attribute is empty. The stroke
            // color falls back to PRIMARY_FONT_COLOR and is resolved with 30 as the third
            // argument.
            val resolvedFillColor = if (!solidColor.isNullOrEmpty()) {
                solidColor
            } else {
                context.getString(R.string.PRIMARY_COLOR)
            }

            val finalFillColor = ThemeColors.resolveColor(
                context,
                resolvedFillColor
            )


            val resolvedStrokeColor = if (!strokeColor.isNullOrEmpty()) {
                strokeColor
            } else {
                context.getString(R.string.PRIMARY_FONT_COLOR)
            }

            val finalStrokeColor = ThemeColors.resolveColor(
                context,
                resolvedStrokeColor,
                30
            )

            // Replace the background with a rounded drawable that has a stroke
            background = RoundedDrawable.create(
                finalFillColor, cornerRadiusThemeAware, strokeWidth.toInt(), finalStrokeColor, 0
            )
        }
    }

}
