/*
 * Lists surveys, each with an action button whose label, styling and click behaviour depend on the
 * survey's `responseType`. STARTED shows the start label, PARTIAL shows the continue label, and
 * both report clicks. COMPLETED shows a plain label in the accent color and ignores clicks. Any
 * other value falls back to the start styling. `updateItems` appends or replaces items and sends
 * range notifications, and clicks pass the item together with its current adapter position.
 */
package app.survey

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torritra.exin2022.R
import com.torritra.models.survey.GeneralSurveyListItem
import databinding.ItemSurveyListBinding
import app.theme.ThemeColors

class SurveyListAdapter(
    private val activity: Activity,
    val onItemClick: (item: GeneralSurveyListItem, position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable; changing it directly without a notify call leaves RecyclerView out of
     * sync, while `updateItems` does the notifying.
     */
    var surveyList: ArrayList<GeneralSurveyListItem> = ArrayList()

    override fun getItemCount(): Int {
        return surveyList.size
    }

    /**
     * Every branch sets text, background, text color and a click listener, so a recycled view
     * never keeps anything from the survey it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val setView = holder as SurveyHolder
        // Reads the item at `absoluteAdapterPosition` rather than the `position` argument; during
        // a normal bind the two agree.
        val item = surveyList[setView.absoluteAdapterPosition]
        setView.binding.surveyName.text = item.surveyName
        // Matching ignores case, so "started" and "Started" take this branch; it shows the same
        // start label as the fallback branch below.
        if (item.responseType.equals("STARTED", true)) {
            setView.binding.actionButton.text = activity.getString(R.string.START_SURVEY)
            setView.binding.actionButton.background =
                ContextCompat.getDrawable(activity, R.drawable.rounded_corners_survey_btn)
            setView.binding.actionButton.background?.setTint(
                ThemeColors.resolveColorWithDefaults(
                    activity,
                    activity.getString(R.string.ACCENT_COLOR)
                )
            )
            setView.binding.actionButton.setTextColor(
                ThemeColors.resolveColorWithDefaults(
                    activity,
                    activity.getString(R.string.SECONDARY_FONT_COLOR)
                )
            )
            // The position is read at click time rather than at bind time, so the reported index
            // stays correct if items move after binding.
            setView.binding.actionButton.setOnClickListener {
                onItemClick(item, setView.absoluteAdapterPosition)
            }
        } else if (item.responseType.equals("PARTIAL", true)) {
            setView.binding.actionButton.text = activity.getString(R.string.CONTINUE_SURVEY)
            setView.binding.actionButton.background =
                ContextCompat.getDrawable(activity, R.drawable.rounded_corners_survey_btn)
            setView.binding.actionButton.background?.setTint(
                ThemeColors.resolveColorWithDefaults(
                    activity,
                    activity.getString(R.string.ACCENT_COLOR)
                )
            )
            setView.binding.actionButton.setTextColor(
                ThemeColors.resolveColorWithDefaults(
                    activity,
                    activity.getString(R.string.SECONDARY_FONT_COLOR)
                )
            )
            setView.binding.actionButton.setOnClickListener {
                onItemClick(item, setView.absoluteAdapterPosition)
            }
        } else if (item.responseType.equals("COMPLETED", true)) {
            setView.binding.actionButton.text = activity.getString(R.string.COMPLETED)
            // Removing the background drops the button look, leaving only accent-colored text.
            setView.binding.actionButton.background = null
            setView.binding.actionButton.setTextColor(
                ThemeColors.resolveColorWithDefaults(
                    activity,
                    activity.getString(R.string.ACCENT_COLOR)
                )
            )
            // Completed surveys cannot be opened again
            setView.binding.actionButton.setOnClickListener { }
        } else {
            // Reached for any `responseType` not matched above, so an unknown status still offers
            // the start action.
            setView.binding.actionButton.text = activity.getString(R.string.START_SURVEY)
            setView.binding.actionButton.background =
                ContextCompat.getDrawable(activity, R.drawable.rounded_corners_survey_btn)
            setView.binding.actionButton.background?.setTint(
                ThemeColors.resolveColorWithDefaults(
                    activity,
                    activity.getString(R.string.ACCENT_COLOR)
                )
            )
            setView.binding.actionButton.setTextColor(
                ThemeColors.resolveColorWithDefaults(
                    activity,
                    activity.getString(R.string.SECONDARY_FONT_COLOR)
                )
            )
            setView.binding.actionButton.setOnClickListener {
                onItemClick(item, setView.absoluteAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSurveyListBinding.inflate(inflater, parent, false)
        return SurveyHolder(binding)
    }

    inner class SurveyHolder(val binding: ItemSurveyListBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * With `clear`, all old rows are removed before appending. For example, with 5 rows and 3 new
     * items, `clear` removes positions 0–4 and then inserts 3 rows at 0. Without `clear`, the 3
     * rows are inserted at position 5. An empty list with `clear` just empties the adapter.
     */
    fun updateItems(list: ArrayList<GeneralSurveyListItem>, clear: Boolean) {
        if (clear) {
            val removed = surveyList.size
            surveyList.clear()
            notifyItemRangeRemoved(0, removed)
        }
        val old = surveyList.size
        surveyList.addAll(list)
        notifyItemRangeInserted(old, list.size)
    }
}
