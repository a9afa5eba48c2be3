/*
 * Gives a FloatingActionButton a background tint from a themed color attribute, falling back to
 * the PRIMARY_FONT_COLOR string resource, so a tint is always set.
 */
package com.torritra.theme.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.torritra.exin2022.R
import styleables.ThemeStyleables
import app.theme.ThemeColors

class CustomThemeFloatingActionButton : FloatingActionButton {

    constructor(context: Context) : this(context, null)
    /**
     * Calls the two-argument super directly, so this class supplies no default style attribute of
     * its own.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context)
        val a = context.obtainStyledAttributes(attrs, ThemeStyleables.CustomThemeFloatingActionButton, 0, 0)
        val solidColor = a.getString(0)
        a.recycle()
        if (!solidColor.isNullOrEmpty()) {
            backgroundTintList = ColorStateList.valueOf(
                ThemeColors.resolveColor(
                    context,
                    solidColor,
                    defaultColor = "#000000"
                )
            )

        } else {
            // For an empty or missing attribute, the resource string goes through the same
            // resolution with the same defaultColor.
            backgroundTintList = ColorStateList.valueOf(
                ThemeColors.resolveColor(
                    context,
                    context.getString(R.string.PRIMARY_FONT_COLOR),
                    defaultColor = "#000000"
                )
            )

        }
    }

}
