/*
 * Shows one row per summary entry. Each row's view holder wraps an inflated item binding, and each
 * bind writes the entry's category, formatted count and image resource into it. The adapter only
 * reads the summaries list and never changes it.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.AnalyticsSummaryModel
import databinding.ItemExhibitorCentralAnalyticsBinding
import app.ui.CommonUtils2

class AnalyticsAdapter(
    private var summaries: ArrayList<AnalyticsSummaryModel>,
    context: Context,
) : RecyclerView.Adapter<AnalyticsAdapter.AnalyticsViewHolder>() {

    override fun getItemCount() = summaries.size

    /**
     * The category is set when non-empty and cleared otherwise.
     */
    override fun onBindViewHolder(holder: AnalyticsViewHolder, position: Int) {
        if (!summaries[position].summaryCategory.isNullOrEmpty()) {
            holder.binding?.tvSummaryCategory?.text = summaries[position].summaryCategory
        } else {
            holder.binding?.tvSummaryCategory?.text = ""
        }
        // A null count is shown as a formatted 0.
        holder.binding?.tvSummaryCount?.text = CommonUtils2.instance.formatIntNumber( summaries[position].summaryCount ?: 0)
        // Each entry must carry an imageId, because the !! throws a NullPointerException for a
        // null one.
        holder.binding?.ivSummaryImage?.setImageResource(summaries[position].imageId!!)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnalyticsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemExhibitorCentralAnalyticsBinding.inflate(inflater)
        return AnalyticsViewHolder(binding)
    }

    inner class AnalyticsViewHolder(viewBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * The holder accepts any ViewDataBinding, but anything other than the item binding fails
         * this cast and throws.
         */
        var binding: ItemExhibitorCentralAnalyticsBinding? = viewBinding as ItemExhibitorCentralAnalyticsBinding?
    }
}
