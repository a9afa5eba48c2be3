/*
 * Shows how many of 150 title characters are left. On every text change it reads the length of the
 * host fragment's etTitle and writes 150 minus that into tvTitleCount.
 */
package weldetec

import android.text.Editable
import android.text.TextWatcher
import app.ui.CommonUtils2

class CharCountWatcher(private val fragment: WeldeTecAddVideoFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Characters left out of 150
        val remaining = 150 - fragment.binding.etTitle.length()
        // For example, a 140-character title shows 10. The value is not clamped, so it can go
        // below zero.
        fragment.binding.tvTitleCount.setText(CommonUtils2.formatIntNumber(remaining))
    }
}
