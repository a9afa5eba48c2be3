package app.survey

import android.text.Editable
import android.text.TextWatcher
import com.torritra.models.survey.SurveyQuestionsListItem

/** A dropdown question's Other text: it becomes the answer's answerOther and marks the answer for saving. */
class OtherTextWatcher(private val adapter: SurveyQuestionAdapter, private val question: SurveyQuestionsListItem) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        adapter.saveRequest.answerOther = s?.toString() ?: ""
        question.saveSurvey = true
    }
}
