/*
 * Builds a show-more text view that reads three styled attributes and recolours itself once in its
 * constructor. Its setText turns every incoming text into linked, spannable markup. The
 * constructor recolours an existing background drawable with the primary colour. When there is no
 * background, it fills one from the backgroundColor attribute, and it takes the text and hint
 * colours from textColor. Text passes through Html.fromHtml with HtmlTagHandler, then Linkify, and
 * then the parsed URLSpans are put back before ShowMoreTextView receives the result as a spannable
 * buffer.
 */
package com.torritra.theme.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.text.Html
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.widget.TextViewCompat

import app.theme.ThemeColors
import com.torritra.exin2022.R
import com.skyhope.showmoretextview.ShowMoreTextView
import utils.ClickableLinkMovementMethod
import styleables.ThemeStyleables
import html.HtmlTagHandler

/**
 * Show more/show less view with theme styling. Parses HTML in setText, applies [Linkify] and keeps the original link spans.
 * Styled attributes: backgroundColor, textColor, textOpacity.
 */
class CustomThemeShowMoreTextView : ShowMoreTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
    ) {
        LayoutInflater.from(context)
        // Index 0 feeds backgroundColor, 1 textColor and 2 textOpacity, and the finally block
        // makes sure the array is recycled even if a read throws.
        val a = context.obtainStyledAttributes(
            attrs, ThemeStyleables.CustomThemeShowMoreTextView, defStyleAttr, 0
        )
        var backgroundColor: String? = null
        var textColor: String? = null
        var textOpacity = 0

        try {
            backgroundColor = a.getString(0)
            textColor = a.getString(1)
            textOpacity = a.getInt(2, 0)
        } finally {
            a.recycle()
        }

        // An existing background wins: a ShapeDrawable, GradientDrawable or ColorDrawable is
        // recoloured in place with the primary colour, any other drawable type is left unchanged,
        // and the backgroundColor attribute is then not used.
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
        // Text colour uses textOpacity, which is 0 when absent, while the hint uses the same
        // colour string at a fixed 60 with "#000000" as default; without textColor both keep their
        // inherited colours.
        if (!textColor.isNullOrEmpty()) {
            val color = ThemeColors.resolveColor(context, textColor, textOpacity)
            setTextColor(color)
            val hintColor = ThemeColors.resolveColor(context, textColor, 60, "#000000")
            setHintTextColor(hintColor)

        }
    }

    /**
     * Gives every compound drawable one colour for all states.
     */
    fun setDrawableTintColor(color: Int) {
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
    }

    /**
     * Every call goes through HTML parsing, so plain text containing '<' or '&' is read as markup;
     * a null text shows as empty.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        val html = text?.toString() ?: ""
        // A fresh movement method is installed on every call so that the links in the result
        // respond to taps.
        this.movementMethod = ClickableLinkMovementMethod()

        // Parse HTML tags
        val parsed = Html.fromHtml(html, null, HtmlTagHandler())

        // Extract URLSpans from the parsed text
        val spans = parsed.getSpans(0, parsed.length, URLSpan::class.java)
        val builder = SpannableString(parsed)

        // Apply Linkify
        val flags =
            Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS or Linkify.WEB_URLS or Linkify.MAP_ADDRESSES
        // Linkify.addLinks removes URLSpans already present in the text it scans, which is why the
        // spans from the parsed HTML were collected first.
        Linkify.addLinks(builder, flags)

        // Reapply the original URLSpans
        for (span in spans) {
            // builder holds the same characters as parsed, so offsets carry over unchanged; for
            // example, an anchor covering characters 4 to 9 of parsed is reattached at 4 to 9.
            val start = parsed.getSpanStart(span)
            val end = parsed.getSpanEnd(span)
            builder.setSpan(span, start, end, 0)
        }
        // The buffer type is always SPANNABLE, whatever type the caller passed.
        super.setText(builder, BufferType.SPANNABLE)
    }
}
