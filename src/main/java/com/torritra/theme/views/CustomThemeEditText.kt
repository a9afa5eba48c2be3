/*
 * Themes an AppCompatEditText from XML: background, text and hint colors, compound drawable tint,
 * and a focus-driven background style from CommonUtils2.setBackgroundStyle. Construction applies
 * style 0, and onFocusChanged switches between 3 and 0, but only while focusListenerEnabled is
 * true. setErrorBorder applies style 2 on demand.
 */
package com.torritra.theme.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.TextViewCompat
import styleables.ThemeStyleables
import app.theme.ThemeColors
import app.ui.CommonUtils2

class CustomThemeEditText : AppCompatEditText {

    /**
     * Read from attribute 3 in the constructor, default true. It gates every setBackgroundStyle
     * call except the one in setErrorBorder.
     */
    var focusListenerEnabled = true


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context)
        val a = context.obtainStyledAttributes(attrs, ThemeStyleables.CustomThemeEditText, defStyleAttr, 0)
        val solidColor = a.getString(0)
        val textColor = a.getString(4)
        val hintColor = a.getString(1)
        val isCursorEnabled = a.getBoolean(2, true)
        focusListenerEnabled = a.getBoolean(3, true)
        a.recycle()
        if (!solidColor.isNullOrEmpty()) {
            val finalColor = ThemeColors.resolveColor(
                context,
                solidColor,
                defaultColor = "#FFFFFF"
            )
            setBackgroundColor(finalColor)
        }

        // Hint color and drawable tint are set only when a text color is given. Otherwise the hint
        // color attribute is ignored.
        if (!textColor.isNullOrEmpty()) {
            setTextColor(
                ThemeColors.resolveColor(
                    context,
                    textColor,
                    defaultColor = "#000000"
                )
            )
            // The hint reuses the text color, with 60 as the third argument, rather than the hint
            // color attribute.
            setHintTextColor(
                ThemeColors.resolveColor(
                    context,
                    textColor,
                    60,
                    "#000000"
                )
            )

            if (isCursorEnabled) {
                // The hint color attribute only feeds the compound drawable tint and falls back to
                // the text color when empty.
                val finalHintColor = if (!hintColor.isNullOrEmpty()) {
                    hintColor
                } else {
                    textColor
                }

                TextViewCompat.setCompoundDrawableTintList(
                    this,
                    ColorStateList.valueOf(
                        ThemeColors.resolveColor(
                            context,
                            finalHintColor,
                            80,
                            "#000000"
                        )
                    )
                )
            }
        }
        if (focusListenerEnabled)
            // Runs after setBackgroundColor, so whatever this style sets is applied last.
            CommonUtils2.setBackgroundStyle(context, this, 0)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focusListenerEnabled) {
            if (focused) {
                CommonUtils2.setBackgroundStyle(context, this, 3)
            } else {
                CommonUtils2.setBackgroundStyle(context, this, 0)
            }
        }
    }

    fun setErrorBorder() {
        // Not gated by focusListenerEnabled. When that flag is true, the next focus change
        // replaces this style with 3 or 0.
        CommonUtils2.setBackgroundStyle(context, this, 2)
    }

}
