/*
 * Shows a searchable list of region names with a check icon on the selected region, and shows
 * emptyView when a query matches nothing. filteredRegions is what gets counted and bound, and it
 * starts as the same object as stateList. RegionFilter searches stateList on the filter's worker
 * thread. publishResults then replaces filteredRegions, toggles emptyView and redraws. Selection
 * is held in each RegionsItem's isSelected flag.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.LocationPickerSheet
import com.torritra.models.onboarding.RegionsItem
import databinding.CountryItemBinding
import java.util.Locale

class RegionAdapter(
    val stateList: ArrayList<RegionsItem>,
    activity: Activity?,
    context: Context?,
    private val emptyView: RelativeLayout,
    val spinnerListener: LocationPickerSheet?
) : RecyclerView.Adapter<RegionAdapter.RegionViewHolder>(), Filterable {

    /**
     * An empty query points this back at stateList itself, not at a copy.
     */
    var filteredRegions = stateList

    inner class RegionViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var binding: CountryItemBinding? = binding as CountryItemBinding
    }

    override fun getItemCount(): Int {
        return filteredRegions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return RegionViewHolder(CountryItemBinding.inflate(inflater))
    }

    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        holder.binding!!.apply {
            // The row shows the name alone; a null name leaves the text empty.
            txtName.text = filteredRegions[position].name

            if (filteredRegions[position].isSelected) {
                imgSelected.visibility = View.VISIBLE
            } else {
                imgSelected.visibility = View.GONE
            }

            // Marks the tapped region as the only selected one
            layoutItem.setOnClickListener {
                // All flags in the shown list are cleared before the tapped region is set.
                // notifyDataSetChanged redraws every check icon.
                filteredRegions.forEach {
                    it.isSelected = false
                }
                filteredRegions[position].isSelected = true
                notifyDataSetChanged()
            }
        }
    }

    override fun getFilter(): Filter {
        return RegionFilter()
    }

    inner class RegionFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val value = constraint.toString()
            val matches = if (value.isEmpty()) {
                stateList
            } else {
                val filtered = ArrayList<RegionsItem>()
                for (filter in stateList) {
                    // This is a case-insensitive substring match on name using Locale.ROOT. For
                    // example, "nor" keeps a region named "North". A region whose name is null
                    // never matches.
                    if (filter.name?.lowercase(Locale.ROOT)?.contains(value.lowercase(Locale.ROOT)) == true) {
                        filtered.add(filter)
                    }
                }
                filtered
            }
            val results = FilterResults()
            results.values = matches
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // The cast holds because performFiltering always stores an ArrayList in values.
            filteredRegions = results?.values as ArrayList<RegionsItem>

            // With zero matches, emptyView becomes visible. Any match hides it again before the
            // list redraws.
            if (filteredRegions.size <= 0) {
                emptyView.visibility = View.VISIBLE
            } else {
                emptyView.visibility = View.GONE
            }

            notifyDataSetChanged()
        }
    }

}
