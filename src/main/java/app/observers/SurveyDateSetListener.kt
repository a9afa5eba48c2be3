package app.observers

import app.ui.DatePickerHelper
import java.util.Locale
import com.torritra.models.survey.AnswerDetails
import com.torritra.models.survey.SurveyQuestionsListItem
import com.torritra.ui.activity.survey.SurveyQuestionActivity

/**
 * A date picked for a survey's date question: shown in the question's field as year-month-day
 * (the form the field is read back in) and kept as the question's answer.
 */
class SurveyDateSetListener(
    val activity: SurveyQuestionActivity,
    val question: SurveyQuestionsListItem
) : DatePickerHelper.DateSetListener {

    override fun onDateSet(year: Int, month: Int, day: Int) {
        // Calendar months are 0-based.
        val date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
        activity.datePicker.input.setText(date)
        if (question.answerDetails == null) question.answerDetails = AnswerDetails()
        question.answerDetails?.answer = date
    }
}
