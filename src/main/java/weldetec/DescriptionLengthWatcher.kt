/*
 * Shows how many of 1000 characters are left in the description field after each edit.
 */
package weldetec

import android.text.Editable
import android.text.TextWatcher
import app.ui.CommonUtils2

class DescriptionLengthWatcher(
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
        // Reads the field's own length rather than s. With 960 characters the count is 40, and
        // nothing clamps it, so it goes negative past 1000.
        val count = 1000 - fragment.binding.descriptionInput.length()
        fragment.binding.descriptionCounter.text =
            CommonUtils2.formatIntNumber(count)
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
