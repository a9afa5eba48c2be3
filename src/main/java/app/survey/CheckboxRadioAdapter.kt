/*
 * Renders a question's options as radio buttons or checkboxes, restores which ones are selected
 * from a previously saved answer, and attaches a click listener to each row. `onBindViewHolder`
 * reads `answerDetails`, whose answer may be a list of option ids, a single id held as a string,
 * or the OTHER label. It only ever sets `item.isSelected` to true, then chooses the icon from
 * `isSelected` and `isRadio`. Selection therefore lives on the `Option` objects themselves, so any
 * change made to them shows on the next bind.
 */
package app.survey

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.recyclerview.widget.RecyclerView
import com.torritra.exin2022.R
import com.torritra.models.survey.AnswerDetails
import com.torritra.models.survey.Option
import com.torritra.models.survey.SurveyQuestionsListItem
import com.torritra.models.survey.SurveySaveRequest
import databinding.ItemSurveyCheckboxRadioBinding
import listener.OptionSelectionListener
import app.theme.ThemeColors

class CheckboxRadioAdapter(
    var context: Context,
    var options: ArrayList<Option>,
    private var answerDetails: AnswerDetails?,
    var isRadio: Boolean,
    val question: SurveyQuestionsListItem,
    val saveRequest: SurveySaveRequest,
    val errorText: TextView,
    val onAnswerChanged: (isRequired: Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When true, binding skips restoring selection from `answerDetails` and shows each option's
     * current `isSelected` flag unchanged.
     */
    var readOnly: Boolean = false
    var selectedIds: ArrayList<Int> = ArrayList()


    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val setView = holder as OptionHolder
        if (options.isNotEmpty()) {
            val item = options[position]
            // Restoration only raises `isSelected` to true and never lowers it, so an option that
            // was once matched stays marked until something else clears its flag.
            if (!readOnly) {
                // A list answer holds the chosen ids; a number that arrives as a Double is
                // truncated with `toInt`, so 3.0 matches option id 3, and any other element is
                // treated as an Int.
                if (answerDetails?.answer is ArrayList<*>) {
                    val any = (answerDetails?.answer as ArrayList<*>).any {
                        if (it is Double) {
                            item.id == it.toInt()
                        } else {
                            item.id == it as Int
                        }
                    }
                    if (any) {
                        item.isSelected = true
                    }
                    // Compares `answerOther` with the option's display text ignoring case, so a
                    // free-text Other entry also shows its option as selected.
                    val isOther = answerDetails?.answerOther.equals(item.value, true)
                    if (isOther) {
                        item.isSelected = true
                    }
                } else if (answerDetails?.answer is String) {
                    if ((answerDetails?.answer as String).isNotEmpty()) {
                        if ((answerDetails?.answer as String).equals(context.getString(R.string.OTHER), true)) {
                            if (item.value != null && item.value.equals((answerDetails?.answer as String), true)) {
                                item.isSelected = true
                            }
                        } else {
                            if (item.id == (answerDetails?.answer as String).toInt()) {
                                item.isSelected = true
                            }
                        }
                    }
                }
                // This exact, case-sensitive check runs whatever type the answer has, including
                // when the answer itself is null.
                if (answerDetails?.answerOther != null) {
                    if (item.value == answerDetails?.answerOther) {
                        item.isSelected = true
                    }
                }
            }
            setView.binding.optionValue.text = item.value

            // The rounded background is rebuilt on every bind from the theme's primary and accent
            // colors, so theme changes show up on rebinding.
            setView.binding.optionLayout.background = RoundedDrawable.create(
                ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_COLOR)),
                context.resources.getDimension(R.dimen._100sdp),
                1,
                ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)),
                0
            )

            // `isRadio` picks the radio or checkbox drawable and `isSelected` picks the checked or
            // unchecked form; all four cases get the same accent tint.
            if (item.isSelected) {
                if (isRadio) {
                    setView.binding.optionIcon.setImageResource(R.drawable.ic_check_radio)
                    setView.binding.optionIcon.imageTintList = ColorStateList.valueOf(ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)))
                } else {
                    setView.binding.optionIcon.setImageResource(R.drawable.ic_checkbox_selected)
                    setView.binding.optionIcon.imageTintList = ColorStateList.valueOf(ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)))
                }
            } else {
                if (isRadio) {
                    setView.binding.optionIcon.setImageResource(R.drawable.ic_uncheck_radio)
                    setView.binding.optionIcon.imageTintList =
                        ColorStateList.valueOf(ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)))
                } else {
                    setView.binding.optionIcon.setImageResource(R.drawable.ic_checkbox_deselected)
                    setView.binding.optionIcon.imageTintList = ColorStateList.valueOf(ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)))
                }
            }
            // Each bind replaces the listener left from the view's previous use, so a recycled row
            // always carries its current position and item.
            setView.binding.optionLayout.setOnClickListener(OptionSelectionListener(this, position, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated against the parent for layout params, but `attachToRoot` is false
        // because RecyclerView attaches it itself.
        val binding = ItemSurveyCheckboxRadioBinding.inflate(LayoutInflater.from(context), parent, false)
        return OptionHolder(binding)
    }


    inner class OptionHolder(
        val binding: ItemSurveyCheckboxRadioBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
