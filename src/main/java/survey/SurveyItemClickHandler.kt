/*
 * Row click handler that opens SurveyQuestionActivity for the clicked survey, passing its id as
 * "survey_id", or "" when the id is null.
 */
package survey

import android.content.Intent
import com.torritra.models.survey.GeneralSurveyListItem
import com.torritra.ui.activity.survey.GeneralSurveyActivity
import com.torritra.ui.activity.survey.SurveyQuestionActivity
import kotlin.jvm.internal.Lambda

class SurveyItemClickHandler(private val activity:GeneralSurveyActivity ):Lambda<kotlin.Unit>(2),Function2<GeneralSurveyListItem,Int,Unit>{
    override fun invoke(generalSurveyItem: GeneralSurveyListItem, position: Int) {
        val intent = Intent(activity, SurveyQuestionActivity::class.java)
        intent.putExtra("survey_id", generalSurveyItem.surveyId ?: "")
        // Stored before launch, so the clicked row is still known when the result for
        // surveyRequestCode comes back.
        activity.selectedPosition=position
        activity.startActivityForResult(intent, activity.surveyRequestCode)

    }
}
