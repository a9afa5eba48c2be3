/*
 * Shows how many of 30 characters remain in the poll fragment's second input each time its text
 * changes, formatted by CommonUtils2 into the textSecond label.
 */
package app.lounge

import android.text.Editable
import android.text.TextWatcher
import app.ui.CommonUtils2

class DescriptionTextWatcher(private val fragment: PollFragment) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Counts from the field's current length, not from s: 12 characters leaves 18, and past 30
        // the count goes negative.
        val remainingcharacters: Int = 30 - fragment.binding.second.length()
        fragment.binding.textSecond.text = CommonUtils2.formatCount(remainingcharacters)

    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }
}
