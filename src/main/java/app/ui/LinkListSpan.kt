/*
 * Builds a clickable text span that opens links[linkIndex] in a custom tab and draws without an
 * underline.
 */
package app.ui

import app.ui.CommonUtils2 as CommonUtils
import android.app.Activity
import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * context must be an Activity, or the cast throws on click, and colors.element is read on every
 * draw.
 */
class LinkListSpan(val colors: Ref.IntRef, val context: Context, val links: ArrayList<String>, val linkIndex: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        CommonUtils.instance.openCustomTab(context as Activity, links[linkIndex])
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = colors.element
    }
}
