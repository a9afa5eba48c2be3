/*
 * Shows either a text label or a spinner inside one clickable RelativeLayout inflated from
 * progress_button_layout. The constructor reads the text, loading, enabled and color attributes,
 * falls back to string resources for any empty color, and applies them through the same public
 * setters that callers use. setLoading changes clickability along with visibility, and isLoading
 * reads clickability back. Any other change to isClickable therefore also changes what isLoading
 * reports.
 */
package com.torritra.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.RoundedDrawable
import app.theme.ThemeColors
import com.torritra.exin2022.R
import styleables.ThemeStyleables

class ProgressButton : RelativeLayout {
    private val progressBar: ProgressBar
    private val label: AppCompatTextView

    /**
     * Both shorter constructors delegate to the three-argument one, so inflation and attribute
     * reading happen once on every construction path.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.progress_button_layout, this, true)

        label = view.findViewById(R.id.tvLabel)
        progressBar = view.findViewById(R.id.progressIndicator)

        // Get attributes from the layout
        val attributes = getContext().obtainStyledAttributes(
            attrs,
            ThemeStyleables.ProgressButton, defStyleAttr, 0
        )
        val text = attributes.getString(6)
        val loading = attributes.getBoolean(4, false)
        val enabled = attributes.getBoolean(2, true)
        var bgColor = attributes.getString(0)
        var tintColor = attributes.getString(3)
        var strokeColor = attributes.getString(5)
        val outlineButton = attributes.getBoolean(1, false)

        // All values have been copied into locals before the typed array is recycled.
        attributes.recycle()
        // label is already assigned above, which the overridden setEnabled needs because it
        // touches label.
        isEnabled = enabled
        label.isEnabled = enabled
        setText(text)
        setLoading(loading)

        // set text color
        if (tintColor.isNullOrEmpty())
            tintColor = getContext().getString(R.string.SECONDARY_FONT_COLOR)
        setTextColor(
            ThemeColors.resolveColorWithDefaults(
                getContext(),
                tintColor
            )
        )

        // change button color
        if (bgColor.isNullOrEmpty())
            bgColor = getContext().getString(R.string.ACCENT_COLOR)
        setBackgroundColor(
            ThemeColors.resolveColorWithDefaults(
                getContext(),
                bgColor,
                defaultColor = "#FFFFFF"
            )
        )

        // chage button background and stroke color
        if (outlineButton) {
            // For an outline button the background is replaced by a RoundedDrawable with the
            // _500sdp radius and the resolved stroke color, discarding the plain color set just
            // before.
            if (bgColor.isNullOrEmpty())
                bgColor = getContext().getString(R.string.ACCENT_COLOR)
            val bc =
                ThemeColors.resolveColorWithDefaults(
                    getContext(),
                    bgColor
                )
            if (strokeColor.isNullOrEmpty())
                strokeColor = getContext().getString(R.string.ACCENT_COLOR)
            val sc = ThemeColors.resolveColorWithDefaults(
                getContext(),
                strokeColor
            )
            background = RoundedDrawable.create(
                bc,
                getContext().resources.getDimension(R.dimen._500sdp),
                0,
                sc,
                0
            )
        }
    }

    /**
     * Keeps the label's enabled state in step with the button's, so the label's state-dependent
     * appearance follows.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        label.isEnabled = enabled
    }

    /** Whether the button shows its spinner (clicks are blocked while it does). */
    val isLoading: Boolean
        get() = !isClickable

    /**
     * While loading, clicks are off and only the spinner is visible; otherwise only the label is
     * visible.
     */
    fun setLoading(loading: Boolean) {
        isClickable = !loading
        if (loading) {
            label.visibility = GONE
            progressBar.visibility = VISIBLE
        } else {
            label.visibility = VISIBLE
            progressBar.visibility = GONE
        }
    }

    fun setText(text: String?) {
        label.text = text
    }

    fun setTextColor(color: Int) {
        label.setTextColor(color)
    }

}
