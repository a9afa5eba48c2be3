/*
 * Shows how many of 50 characters are left in the short-text field after each edit.
 */
package weldetec

import android.text.Editable
import android.text.TextWatcher
import app.ui.CommonUtils2

class ShortTextLengthWatcher(
    val fragment: AddProductImageFragment
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // The count comes from the field's own length. With 45 characters it is 5, and past 50 it
        // becomes negative.
        val count = 50 - fragment.binding.shortTextInput.length()
        fragment.binding.shortTextCounter.text =
            CommonUtils2.formatIntNumber(count)
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
