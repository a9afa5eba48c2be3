/*
 * When the span is clicked, it rewrites the TextView with the full text, rendered as HTML with its
 * links kept, and appends the READ_LESS string. The same context, text, view and linkIndex are
 * then passed to a TextLinkSpan placed over that appended label. The span itself is drawn in the
 * accent color with no underline.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import app.theme.ThemeColors
import com.torritra.exin2022.R
import html.HtmlTagHandler

class ExpandableTextSpan(
    private val context: Context?,
    private val text: String?,
    private val textView: TextView?,
    private val linkIndex: Int
) : ClickableSpan() {

    override fun onClick(view: View) {
        // Newlines become <br>, <p> is dropped and </p> becomes <br>, so paragraphs render as
        // single line breaks.
        val updatedText = text?.replace("\n", "<br>")?.replace("<p>", "")?.replace("</p>", "<br>")
        val spanText = Html.fromHtml(updatedText,null, HtmlTagHandler())
        val current = spanText as Spannable
        // The URLSpans are collected now because interpolating current into a String below keeps
        // only the plain characters.
        val urls: Array<URLSpan> = current.getSpans(0, current.length, URLSpan::class.java)

        val newString = "$current ${context?.resources?.getString(R.string.READ_LESS)}"
        val ss = SpannableString(newString)
        Linkify.addLinks(ss, Linkify.ALL)

        // Each anchor is re-applied at its old offsets, which still hold because the new string
        // begins with exactly the same characters.
        for (span in urls) {
            val start = current.getSpanStart(span)
            val end = current.getSpanEnd(span)
            ss.setSpan(span, start, end, 0)
        }

        val clickableSpan = TextLinkSpan(context, text, textView, linkIndex)

        // The range is counted back from the end: with a 9-character label and a 120-character
        // string, the span covers 111 to 120.
        ss.setSpan(
            clickableSpan,
            ss.length - (context?.resources?.getString(R.string.READ_LESS)?.length ?: 0),
            ss.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // LinkMovementMethod is what routes taps to the ClickableSpans, and the transparent
        // highlight below hides the tap shading.
        textView?.movementMethod = LinkMovementMethod.getInstance()
        textView?.setText(ss, TextView.BufferType.SPANNABLE)
        textView?.highlightColor = Color.TRANSPARENT
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        // context!! throws if the span was built with a null context.
        ds.color = ThemeColors.getAccentColor(context!!)
    }
}
