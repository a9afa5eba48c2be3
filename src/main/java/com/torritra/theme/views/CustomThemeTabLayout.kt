/*
 * Gives a TabLayout optional background and selected-indicator colours from two string attributes,
 * resolved through ThemeColors. The background is first cleared to 0, which is transparent.
 * Without a bgColor attribute the tab layout therefore stays transparent and does not keep any
 * background from its style.
 */
package com.torritra.theme.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.android.material.tabs.TabLayout

import app.theme.ThemeColors
import styleables.ThemeStyleables

/**
 * TabLayout with themed background colour and selected tab indicator colour.
 */
class CustomThemeTabLayout : TabLayout {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setBackgroundColor(0)
        LayoutInflater.from(context)
        val a = context.obtainStyledAttributes(
            attrs, ThemeStyleables.CustomThemeTabLayout, defStyleAttr, 0
        )
        val bgColor = a.getString(0)
        val indicatorColor = a.getString(1)
        // The array is recycled straight after both strings are read, before any colour is
        // resolved.
        a.recycle()

            if (!bgColor.isNullOrEmpty()) {
                val color = ThemeColors.resolveColor(
                    context,
                    bgColor,
                    defaultColor = "#FFFFFF",
                )
                setBackgroundColor(color)
        }
        // The indicator colour changes only when the attribute is set, with "#FFFFFF" passed as
        // defaultColor.
        if (!indicatorColor.isNullOrEmpty()) {
            val color = ThemeColors.resolveColor(
                context,
                indicatorColor,
                defaultColor = "#FFFFFF",
            )
            setSelectedTabIndicatorColor(color)

        }

    }
}
