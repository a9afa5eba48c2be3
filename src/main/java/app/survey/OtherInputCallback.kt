package app.survey

import android.view.View
import android.widget.EditText
import com.torritra.models.survey.SurveyQuestionsListItem

/**
 * Told by the options list whether Other is picked: the Other text shows while it is, and is
 * cleared from the answer when it is not.
 */
class OtherInputCallback(
    private val isRadio: Boolean,
    private val otherInput: EditText,
    private val adapter: SurveyQuestionAdapter,
    private val question: SurveyQuestionsListItem
) : (Boolean) -> Unit {
    override fun invoke(otherSelected: Boolean) {
        if (otherSelected) {
            otherInput.visibility = View.VISIBLE
        } else {
            otherInput.setText("")
            otherInput.visibility = View.GONE
            adapter.saveRequest.answerOther = null
        }
        question.saveSurvey = true
    }
}
