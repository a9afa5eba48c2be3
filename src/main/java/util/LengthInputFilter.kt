package util

import android.text.InputFilter
import android.text.Spanned

/** Lets a field hold at most max characters (min and max as the length rule gives them). */
class LengthInputFilter(val min: String, val max: String) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val limit = max.toIntOrNull() ?: return null
        if (limit <= 0) return null
        val keep = limit - (dest.length - (dend - dstart))
        return when {
            keep <= 0 -> ""
            keep >= end - start -> null
            else -> source.subSequence(start, start + keep)
        }
    }
}
