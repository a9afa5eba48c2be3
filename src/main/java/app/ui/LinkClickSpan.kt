/*
 * This ClickableSpan sends the wrapped URLSpan's url to a LinkClickListener instead of opening it.
 * It draws the link in a supplied color with no underline.
 */
package app.ui

import android.graphics.drawable.RippleDrawable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import listeners.LinkClickListener

class LinkClickSpan(
    private val textView: TextView,
    private val linkClickListener: LinkClickListener,
    private val span: URLSpan,
    private val linkColorConfig: Int
) : ClickableSpan() {

    override fun onClick(view: View) {
        // Pending deferred input events for the view, such as a queued click, are cancelled so
        // they don't also fire after the link tap.
        textView.cancelPendingInputEvents()
        // To remove the ripple effect
        val background = textView.background
        // If the background is a ripple, it is replaced by its layer with id 0.
        if(background is RippleDrawable) {
            textView.background = background.findDrawableByLayerId(0)
        }
        linkClickListener.onLinkClick(span.url)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = linkColorConfig
        textPaint.isUnderlineText = false
    }
}
