/*
 * Updates a character counter on each text change, showing 30 minus the field's current length.
 */
package app.lounge2

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import app.ui.CommonUtils2

/**
 * Keeps a poll option's counter at the characters left of its 30.
 */
class OptionTextWatcher(private val editText: EditText, private val counter: TextView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Reads the length from editText rather than from s, so with 12 characters typed the
        // counter shows 18.
        counter.text = CommonUtils2.formatIntNumber(30 - editText.length())
    }

    override fun afterTextChanged(s: Editable?) {}
}
