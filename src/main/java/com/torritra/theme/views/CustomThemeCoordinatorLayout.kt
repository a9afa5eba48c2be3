/*
 * Themes a CoordinatorLayout's background from one solid color attribute, resolved through
 * ThemeColors.resolveColor. An existing ShapeDrawable, GradientDrawable or ColorDrawable
 * background is recolored in place, falling back to the PRIMARY_COLOR string resource when the
 * attribute is empty. Without a background, one is created only if the attribute is set.
 */
package com.torritra.theme.views

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.torritra.exin2022.R
import styleables.ThemeStyleables
import app.theme.ThemeColors

class CustomThemeCoordinatorLayout : CoordinatorLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context)
        // Index 0 is the first entry of ThemeStyleables.CustomThemeCoordinatorLayout.
        val a = context.obtainStyledAttributes(attrs, ThemeStyleables.CustomThemeCoordinatorLayout, defStyleAttr, 0)
        val solidColor = a.getString(0)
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

            // Mutating first keeps the new color off other views that share this drawable's state.
            // Other drawable types are left unchanged.
            val colorDrawable = background?.mutate()
            if (colorDrawable is ShapeDrawable) {
                colorDrawable.paint.color = finalColor
            } else if (colorDrawable is GradientDrawable) {
                colorDrawable.setColor(finalColor)
            } else if (colorDrawable is ColorDrawable) {
                colorDrawable.color = finalColor
            }
        } else {
            // No background and an empty attribute leave the view with no background at all.
            if (!solidColor.isNullOrEmpty()) {
                val finalColor = ThemeColors.resolveColor(
                    context,
                    solidColor,
                    defaultColor = "#FFFFFF"
                )
                setBackgroundColor(finalColor)

            }
        }
    }

}
