/*
 * A link span that keeps URLSpan's styling but switches the underline off after it is applied.
 */
package com.torritra.utils

import android.text.TextPaint
import android.text.style.URLSpan

class URLSpanNoUnderline(url: String?) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
