/*
 * Configures a SwitchCompat once in its constructor from styled attributes and then recolours
 * thumb and track on each setChecked. The constructor applies background and text colours the same
 * way the other themed views do. It tints thumb and track with the accent colour state list in
 * MULTIPLY mode. When rectangular is set, it replaces the background with a rounded drawable built
 * from the primary and primary-font colours. setChecked then sets colour filters over those tints:
 * a white thumb, and a track in the accent colour when checked or in the primary font colour at 40
 * when unchecked.
 */
package com.torritra.theme.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.TextViewCompat

import app.theme.ThemeColors
import com.torritra.exin2022.R
import app.ui.CommonUtils2
import styleables.ThemeStyleables

/**
 * SwitchCompat with themed background, text colours and thumb/track tinting.
 * Styled attributes: backgroundColor, textColor, rectangular, cornerRadius, textOpacity.
 */
@Suppress("DEPRECATION")
class CustomThemeSwitchCompatView : SwitchCompat {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context)
        // The indices differ from the field order: 0 is background colour, 1 corner radius, 2 text
        // colour, 3 rectangular and 4 text opacity.
        val a = context.obtainStyledAttributes(
            attrs, ThemeStyleables.CustomThemeSwitchCompatView, 0, 0
        )
        var backgroundColor: String? = null
        var textColor: String? = null
        var rectangular = false
        // The corner radius defaults to the _500sdp dimension and keeps that value when attribute
        // 1 is absent.
        var cornerRadius = resources.getDimension(R.dimen._500sdp)
        var textOpacity = 0

        try {
            backgroundColor =
                a.getString(0)
            textColor = a.getString(2)
            rectangular = a.getBoolean(3, false)
            cornerRadius = a.getDimension(1, cornerRadius)
            textOpacity = a.getInt(4, 0)
            a.getString(5)
        } finally {
            a.recycle()
        }

        // A recognised background drawable is recoloured with the primary colour in place; only
        // when there is no background does the backgroundColor attribute apply, with "#FFFFFF" as
        // default.
        if (background != null) {
            val primaryColors = ThemeColors.resolveColor(
                context,
                context.getString(R.string.PRIMARY_COLOR)
            )
            when (val drawable = background) {
                is ShapeDrawable -> drawable.paint?.color = primaryColors
                is GradientDrawable -> drawable.setColor(primaryColors)
                is ColorDrawable -> drawable.color = primaryColors
            }
        } else if (!backgroundColor.isNullOrEmpty()) {
            setBackgroundColor(
                ThemeColors.resolveColor(
                    context,
                    backgroundColor,
                    defaultColor = "#FFFFFF",
                )
            )
        }
        if (!textColor.isNullOrEmpty()) {
            val color = ThemeColors.resolveColor(context, textColor, textOpacity)
            setTextColor(color)
            val hintColor = ThemeColors.resolveColor(context, textColor, 60, "#000000")
            setHintTextColor(hintColor)
            // Compound drawables get the same colour as the hint, the text colour string at 60
            // with "#000000" as default.
            TextViewCompat.setCompoundDrawableTintList(
                this,
                ColorStateList.valueOf(ThemeColors.resolveColor(context, textColor, 60, "#000000"))
            )
        }
        // Thumb and track tints are set for every instance, whether or not any attribute is
        // present.
        thumbTintList = CommonUtils2.getAccentColorStateList(context)
        trackTintList = CommonUtils2.getAccentColorStateList(context)
        // MULTIPLY blends the accent tint with the track's own colours instead of replacing them.
        this.trackTintMode = PorterDuff.Mode.MULTIPLY

        // This runs after the background step above, so a rectangular switch replaces whatever
        // that step produced. The primary colour, primary font colour, 2, the corner radius and 0
        // are passed to CommonUtils2.createRoundedBackground.
        if (rectangular) {
            background = CommonUtils2.createRoundedBackground(
                ThemeColors.resolveColor(
                    context,
                    context.getString(R.string.PRIMARY_COLOR)
                ),
                ThemeColors.resolveColor(context, context.getString(R.string.PRIMARY_FONT_COLOR)),
                2,
                cornerRadius,
                0
            )
        }
    }

    /**
     * The super call runs first so the checked state is current. SwitchCompat's superclass
     * constructor can also call this before thumb and track drawables exist, and a
     * NullPointerException from such a call is caught and printed, so that call applies no filter.
     */
    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        val themeColor: Int = if (checked) {
            ThemeColors.getAccentColor(context)
        } else {
            ThemeColors.resolveColor(
                context,
                context.getString(R.string.PRIMARY_FONT_COLOR),
                40
            )
        }

        try {
            // From Android Q, BlendModeColorFilter with SRC_ATOP paints the colour over the
            // drawable's opaque pixels. Older versions use the deprecated setColorFilter with
            // MULTIPLY, which blends with the existing colours instead, so the shades can differ
            // between versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                thumbDrawable.colorFilter = BlendModeColorFilter(
                    Color.WHITE,
                    BlendMode.SRC_ATOP
                )
                trackDrawable.colorFilter = BlendModeColorFilter(themeColor, BlendMode.SRC_ATOP)
            } else {
                thumbDrawable.setColorFilter(
                    Color.WHITE,
                    PorterDuff.Mode.MULTIPLY
                )
                trackDrawable.setColorFilter(themeColor, PorterDuff.Mode.MULTIPLY)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }
}
