/*
 * Keeps a question row's remaining-character counter and share icon opacity in step with its
 * answer input, reading the length from the owner's binding rather than from the callback
 * arguments.
 */
package app.lounge2

import android.text.Editable
import android.text.TextWatcher
import app.ui.CommonUtils2

class CharCountWatcher(val owner: QuestionsAdapter.QuestionViewHolder): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val b = owner.binding
        val currentLength = b?.answerInput?.length() ?: 0
        // The counter shows 300 minus the current length: 120 typed characters show 180, and a
        // missing binding counts as length 0, showing 300.
        b?.charCount?.text = CommonUtils2.formatIntNumber(300 - currentLength)
        b?.shareIcon?.alpha = if(currentLength > 0) 1F else 0.5F
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
