package com.torritra.theme.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import app.theme.ThemeColors

/**
 * LinearLayout under the themed-view name the layouts and adapters use; its callers set its
 * background and selection themselves, so it adds no attributes of its own.
 */
class CustomThemeLinearLayout : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /** A rounded background of the named theme colour with a 1 px border of the other named one. */
    fun setBackgroundColorAndStrokeColor(backgroundColorName: String, strokeColorName: String, cornerRadius: Float) {
        val shape = GradientDrawable()
        shape.cornerRadius = cornerRadius
        shape.setColor(ThemeColors.resolveColorWithDefaults(context, backgroundColorName))
        shape.setStroke(1, ThemeColors.resolveColorWithDefaults(context, strokeColorName))
        background = shape
    }
}
