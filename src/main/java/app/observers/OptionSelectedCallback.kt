package app.observers

import android.view.View
import app.survey.SurveyQuestionAdapter
import callbacks.AnalyticsTracker
import com.torritra.models.survey.Option
import com.torritra.models.survey.SurveyQuestionsListItem
import databinding.SurveyQuestionDropdownBinding

/**
 * A survey dropdown's pick from the option sheet: the picked option becomes the question's only
 * selected one and shows in the field; the "Other" entry (id -1) reveals the free-text field.
 */
class OptionSelectedCallback(
    val binding: SurveyQuestionDropdownBinding,
    val adapter: SurveyQuestionAdapter,
    val question: SurveyQuestionsListItem
) : AnalyticsTracker {

    override fun onSelected(item: Any?) {
        val option = item as Option
        question.options?.forEach { it.isSelected = it.id == option.id }
        binding.dropdown.setText(option.value)
        binding.other.visibility = if (option.id == -1) View.VISIBLE else View.GONE
    }
}
