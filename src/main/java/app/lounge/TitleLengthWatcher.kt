/*
 * On each edit, recomputes the poll title counter from the first field's full length. The other
 * two callbacks do nothing.
 */
package app.lounge

import android.text.Editable
import android.text.TextWatcher
import app.ui.CommonUtils2

// Shows how many of the 30 allowed characters are left.
class TitleLengthWatcher(val host: PollFragment) : TextWatcher {
    override fun onTextChanged(sequence: CharSequence, i: Int, i1: Int, i2: Int) {
        // Reads the field, not the sequence argument; 32 characters would show -2.
        val i3 = 30 - host.binding.first.length()
        host.binding.textFirst.text = CommonUtils2.formatIntNumber(i3)
    }

    override fun beforeTextChanged(sequence: CharSequence, i: Int, i1: Int, i2: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
    }
}
