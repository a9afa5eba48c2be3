/*
 * Handles a date picked for a survey question. It shows the date as year-month-day, marks the item
 * for saving, copies the shown text into the save request's answer and stores the date in
 * selectedDate.
 */
package survey

import com.torritra.models.survey.SurveyQuestionsListItem
import com.torritra.ui.activity.survey.SurveyQuestionActivity
import app.ui.DatePickerHelper
import java.util.Calendar

class DateSelectedListener(private val activity:SurveyQuestionActivity ,private val item: SurveyQuestionsListItem):DatePickerHelper.DateSetListener{

        override fun onDateSet(dayOfMonth: Int, monthOfYear: Int, year: Int) {
            activity.selectedDate = Calendar.getInstance()
            // The inner parentheses add before concatenating, so monthOfYear 11 shows as 12, not
            // "111". Day and month are not zero-padded.
            activity.getQuestionBinding().dateText?.setText((year.toString() + "-" + (monthOfYear + 1)) + "-" + dayOfMonth)
            item.saveSurvey = true
            activity.saveRequest.answer = activity.getQuestionBinding().dateText?.text?.toString() ?: ""
            activity.selectedDate?.set(year, monthOfYear, dayOfMonth)
        }

}
