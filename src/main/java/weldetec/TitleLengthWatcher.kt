/*
 * Shows how many of 150 characters are left in the title field after each edit.
 */
package weldetec

import android.text.Editable
import android.text.TextWatcher
import app.ui.CommonUtils2

class TitleLengthWatcher(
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
        // The count is read from the field itself. A 120-character title gives 30, and longer
        // titles give negative counts.
        val count = 150 - fragment.binding.titleInput.length()
        fragment.binding.titleCounter.text =
            CommonUtils2.formatIntNumber(count)
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
