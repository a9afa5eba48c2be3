/*
 * Builds a clickable span that hands its text, view and linkIndex to setTruncatedHtml when tapped,
 * and draws in the accent color without an underline.
 */
package app.ui

import app.ui.CommonUtils2 as CommonUtils
import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.theme.ThemeColors

class TextLinkSpan(val context: Context?, val text : String?, val textView: TextView?, val linkIndex: Int) : ClickableSpan() {

    override fun onClick(view: View) {
        CommonUtils.instance.setTruncatedHtml(context, text, textView, linkIndex)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        // A null context throws here, and the accent color is looked up again on each draw.
        ds.color = ThemeColors.getAccentColor(context!!)
    }

}
