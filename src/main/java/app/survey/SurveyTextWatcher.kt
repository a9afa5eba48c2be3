/*
 * Checks a survey text answer on every keystroke, showing messages in `owner.errorView` and
 * keeping `question.isError` in step with them. Empty text is an error unless `isRequired` is
 * "NO". Non-empty text is checked against `properties.length.min` when one is present. Afterwards
 * the text is compared with the stored answer to set `saveSurvey` and, when it differs, is copied
 * into `owner.saveRequest`. Only `onTextChanged` does any work.
 */
package app.survey

import android.text.Editable
import android.view.View
import com.torritra.customview.CustomEditTextWithCounter
import com.torritra.exin2022.R
import com.torritra.models.survey.SurveyQuestionsListItem

class SurveyTextWatcher(
    private val question: SurveyQuestionsListItem,
    private val owner: SurveyQuestionAdapter
) : CustomEditTextWithCounter.TextChangeListener {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s?.let {
            if (it.isEmpty()) {
                // Any value other than "NO" (ignoring case) counts as required.
                if (!question.isRequired.equals("NO", true)) {
                    owner.errorView.text =
                        owner.activity.getString(R.string.SURVEY_FIELD_CAN_NOT_BLANK)
                    owner.errorView.visibility = View.VISIBLE
                    question.isError = true
                } else {
                    owner.errorView.visibility = View.GONE
                    question.isError = false
                }
            } else {
                // A min of 1 or less lets any non-empty text pass; with min 5, "abc" shows the
                // error quoting 5 and "abcde" clears it. With no min set, the error is cleared.
                question.properties?.length?.min?.let { min ->
                    val satisfied = if (min > 1) {
                        if (it.length >= min) {
                            owner.errorView.visibility = View.GONE
                            question.isError = false
                            true
                        } else {
                            false
                        }
                    } else {
                        true
                    }
                    if (satisfied) {
                        question.isError = false
                        owner.errorView.visibility = View.GONE
                    } else {
                        owner.errorView.text =
                            owner.activity.getString(
                                R.string.SURVEY_MIN_CHARACTERS_TEXT_ERROR,
                                min.toString()
                            )
                        owner.errorView.visibility = View.VISIBLE
                        question.isError = true
                    }
                } ?: kotlin.run {
                    owner.errorView.visibility = View.GONE
                    question.isError = false
                }
            }
            // This runs even when validation failed. If the text equals the saved answer,
            // `saveSurvey` is false and `saveRequest` stays untouched; otherwise the text is
            // copied for saving.
            if (question.answerDetails?.answer != null && question.answerDetails!!.answer == s.toString()) {
                question.saveSurvey = false
            } else {
                question.saveSurvey = true
                owner.saveRequest.answer = s.toString()
            }
        }
    }

    /**
     * Required by `TextChangeListener`; nothing happens before or after a change, only in
     * `onTextChanged`.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

    }

}
