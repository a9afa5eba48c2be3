/*
 * Keeps a question row's remaining-character label and share icon in step with its answer input.
 * QuestionsAdapter attaches it as the TextWatcher on answerInput when it binds session rows.
 */
package app.lounge2

import android.text.Editable
import android.text.TextWatcher
import app.ui.CommonUtils2

class CommentCharCounter(
        val holder: QuestionsAdapter.QuestionViewHolder
    ) : TextWatcher {


        override fun beforeTextChanged(
            p0: CharSequence?, p1: Int, p2: Int, p3: Int
        ) {
        }

        override fun onTextChanged(
            p0: CharSequence?, p1: Int, p2: Int, p3: Int
        ) {
            // The remaining count is 300 minus the input's length, so 12 typed characters show
            // 288. The share icon drops to half opacity while the input is empty.
            val length = holder.binding?.answerInput?.length() ?: 0
            val charCount = (300 - length)
            holder.binding?.charCount?.text =
                CommonUtils2.formatCount(charCount)
            if (length > 0)
                holder.binding?.shareIcon?.alpha = 1f
            else
                holder.binding?.shareIcon?.alpha = 0.5f
        }

        override fun afterTextChanged(p0: Editable?) {}

    }
