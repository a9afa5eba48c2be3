/*
 * Shows how many of 30 characters remain in the poll fragment's first input each time its text
 * changes, formatted by CommonUtils2 into textFirst.
 */
package app.lounge

import android.text.Editable
import android.text.TextWatcher
import app.ui.CommonUtils2

class TitleTextWatcher(private val fragment: PollFragment) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Counts from the field's current length: 25 characters leaves 5, and 33 gives -3.
        val remainingcharacters: Int = 30 - fragment.binding.first.length()
        fragment.binding.textFirst.text = CommonUtils2.formatCount(remainingcharacters)


    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }
}
