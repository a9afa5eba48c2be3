package app.survey

import android.text.Editable
import android.text.TextWatcher
import com.torritra.models.survey.SurveyQuestionsListItem

/** A link question's text: it becomes the answer and marks the answer for saving. */
class UrlTextWatcher(private val adapter: SurveyQuestionAdapter, private val question: SurveyQuestionsListItem) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        adapter.saveRequest.answer = s?.toString() ?: ""
        question.saveSurvey = true
    }
}
