package contest.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.torritra.exin2022.R
import com.torritra.models.feeds.Tags
import databinding.ItemReportOptionBinding

/**
 * Adapter to show list of reasons for reporting.
 * @param options List of the tags to show on the UI
 * @param onValueSelected Lambda function that is invoked when the value from list is selected
 */
class ReportOptionsAdapter(
    var context: Context,
    val options: ArrayList<Tags>,
    val onValueSelected: (String) -> Unit
) : RecyclerView.Adapter<ReportOptionsAdapter.ReportOptionHolder>() {

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: ReportOptionHolder, position: Int) {
        if (options.isNotEmpty()) {
            val item = options[position]
            holder.binding.tvTitle.text = item.title
            // The radio button always mirrors isSelected, so a recycled row shows the state of its
            // new item.
            holder.binding.rbOption.isChecked = item.isSelected

            holder.binding.rbOption.setOnClickListener(com.google.android.exoplayer2.ui.RowClickListener(this, item))
        }
    }

    /**
     * attachToParent is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportOptionHolder {
        val mLayoutInflater = LayoutInflater.from(context)
        return ReportOptionHolder(
            DataBindingUtil.inflate(
                mLayoutInflater,
                R.layout.item_report_option,
                parent,
                false,
                null
            )
        )
    }

    /**
     * Returns Selected tag's value if any tag is selected. otherwise empty string
     */
    fun getSelectedTitle(): String {
        // Only the first selected tag counts. Any later selected tags are ignored.
        val size = options.size
        if (size > 0) {
            for (i in 0 until size) {
                if (options[i].isSelected) {
                    val title = options[i].title
                    // Matches the localized title of the "other" option exactly.
                    return if (context.getString(R.string.REPORT_USER_OTHER_OPTION) == title) {
                        // If Other option is selected then return simple string.
                        context.resources.getString(R.string.OTHERS)
                    } else {
                        options[i].title
                    }
                }
            }
        }
        // Reached when the list is empty or no tag is selected.
        return ""
    }

    inner class ReportOptionHolder(val binding: ItemReportOptionBinding) : RecyclerView.ViewHolder(binding.root)
}
