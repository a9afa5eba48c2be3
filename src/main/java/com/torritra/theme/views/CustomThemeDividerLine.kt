/*
 * Draws a divider as a plain View whose background color comes from a themed color attribute plus
 * an alpha attribute.
 */
package com.torritra.theme.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import styleables.ThemeStyleables
import app.theme.ThemeColors

class CustomThemeDividerLine : View {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Starts transparent, so the line stays invisible when no color attribute is given.
        setBackgroundColor(Color.TRANSPARENT)
        LayoutInflater.from(context)
        val a = context.obtainStyledAttributes(attrs, ThemeStyleables.CustomThemeDividerLine, defStyleAttr, 0)
        val solidColor = a.getString(0)
        // Defaults to 0 when unset and is passed to resolveColor as its third argument.
        val alpha = a.getInt(1, 0)
        a.recycle()
        if (!solidColor.isNullOrEmpty()) {
            val finalColor = ThemeColors.resolveColor(
                context,
                solidColor,
                alpha,
                "#FFFFFF"
            )
            setBackgroundColor(finalColor)

        }
    }

    fun setCustomBackgroundColor(color: String) {
        // Bypasses ThemeColors. Color.parseColor throws IllegalArgumentException for strings it
        // cannot parse.
        setBackgroundColor(Color.parseColor(color))
    }

}
