/*
 * On each edit, recomputes the poll message counter from the field's full length. The other two
 * callbacks do nothing.
 */
package app.lounge

import android.text.Editable
import android.text.TextWatcher
import app.ui.CommonUtils2

// Shows how many of the 200 allowed characters are left.
class MessageLengthWatcher(val host: PollFragment) : TextWatcher {
    override fun onTextChanged(sequence: CharSequence, i: Int, i1: Int, i2: Int) {
        // This can go negative: 205 characters gives -5, since nothing here caps the input.
        val i3 = 200 - host.binding.edtCreatePoll.length()
        host.binding.textViewEdtCreatePOllCount.text = CommonUtils2.formatIntNumber(i3)
    }

    override fun beforeTextChanged(sequence: CharSequence, i: Int, i1: Int, i2: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
    }
}
