/*
 * Themes a ConstraintLayout from XML attributes. It reads a solid color, a gradient flag, a corner
 * radius and a stroke color, then recolors the background or sets a new one. Color strings go
 * through ThemeColors.resolveColor. When the solid color attribute is empty, the PRIMARY_COLOR
 * string resource is used instead. If the gradient flag is set, the last step replaces whatever
 * background the earlier steps produced with a RoundedDrawable.
 */
package com.torritra.theme.views

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.torritra.exin2022.R
import styleables.ThemeStyleables
import app.theme.ThemeColors

class CustomThemeConstraintLayout : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context)
        // The indices passed to the getters are positions in
        // ThemeStyleables.CustomThemeConstraintLayout, so reordering that array changes which
        // attribute each read returns.
        val a = context.obtainStyledAttributes(attrs, ThemeStyleables.CustomThemeConstraintLayout, defStyleAttr, 0)
        val solidColor = a.getString(0)
        val isGradient = a.getBoolean(2, false)
        // Falls back to R.dimen._500sdp when attribute 1 is absent.
        val cornerRadiusThemeAware = a.getDimension(
            1,
            resources.getDimension(R.dimen._500sdp)
        )
        val strokeColor = a.getString(3)
        // Every value is read before recycle, because the TypedArray must not be used afterwards.
        a.recycle()


        if (background != null) {
            val resolvedBgColor = if (!solidColor.isNullOrEmpty()) {
                solidColor
            } else {
                context.getString(R.string.PRIMARY_COLOR)
            }

            var finalColor = ThemeColors.resolveColor(
                context,
                resolvedBgColor
            )

            // mutate keeps the color change from reaching other views that share this drawable's
            // state. A background of any type other than the three checked here keeps its own
            // color.
            val colorDrawable = background.mutate()
            if (colorDrawable is ShapeDrawable) {
                colorDrawable.paint.color = finalColor
            } else if (colorDrawable is GradientDrawable) {
                colorDrawable.setColor(finalColor)
            } else if (colorDrawable is ColorDrawable) {
                colorDrawable.color = finalColor
            }
        } else {
            // With no background and no solid color, the view is left without a background.
            if (!solidColor.isNullOrEmpty()) {
                val finalColor = ThemeColors.resolveColor(
                    context,
                    solidColor,
                    defaultColor = "#FFFFFF"
                )
                setBackgroundColor(finalColor)

            }
        }

        if (isGradient) {
            val resolvedFillColor = if (!solidColor.isNullOrEmpty()) {
                solidColor
            } else {
                context.getString(R.string.PRIMARY_COLOR)
            }

            var finalFillColor = ThemeColors.resolveColor(
                context,
                resolvedFillColor
            )


            val resolvedStrokeColor = if (!strokeColor.isNullOrEmpty()) {
                strokeColor
            } else {
                context.getString(R.string.PRIMARY_FONT_COLOR)
            }

            var finalStrokeColor = ThemeColors.resolveColor(
                context,
                resolvedStrokeColor,
                30
            )



            // Replace the background with a rounded drawable that has a stroke
            background = RoundedDrawable.create(
                finalFillColor, cornerRadiusThemeAware, 1, finalStrokeColor, 0
            )
        }


    }

}
