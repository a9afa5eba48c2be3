package listener

import android.view.View
import app.survey.CheckboxRadioAdapter
import com.torritra.models.survey.Option

/**
 * A tap on a survey option. A radio question keeps that option alone and answers with its id (or
 * "Other"); a checkbox question toggles it and answers with the ids picked. The options list is
 * told whether Other is now picked.
 */
class OptionSelectionListener(
    private val adapter: CheckboxRadioAdapter,
    private val position: Int,
    private val option: Option
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.readOnly) {
            return
        }
        val otherSelected: Boolean
        if (adapter.isRadio) {
            for (item in adapter.options) {
                item.isSelected = false
            }
            option.isSelected = true
            adapter.saveRequest.answer = if (option.id == -1) option.value else option.id.toString()
            otherSelected = option.id == -1
        } else {
            option.isSelected = !option.isSelected
            adapter.selectedIds = ArrayList(adapter.options.filter { it.isSelected && it.id != -1 }.mapNotNull { it.id })
            adapter.saveRequest.answer = adapter.selectedIds
            otherSelected = adapter.options.any { it.isSelected && it.id == -1 }
        }
        adapter.question.isError = false
        adapter.errorText.visibility = View.GONE
        adapter.onAnswerChanged(otherSelected)
        adapter.notifyDataSetChanged()
    }
}
