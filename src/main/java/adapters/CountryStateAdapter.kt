/*
 * Lists country names with a check icon on the selected one, filters them by a typed query and
 * shows emptyView when no name matches. filteredCountryStates is the list that gets counted and
 * bound, and it starts as the same object as countryList. CountryStateFilter searches countryList
 * off the main thread. publishResults then replaces filteredCountryStates, toggles emptyView and
 * redraws. A tap moves the isSelected flag to the tapped item and rebinds every row.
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
import com.torritra.models.onboarding.CountryStateItem
import databinding.CountryItemBinding
import java.util.Locale

class CountryStateAdapter(
    val countryList: ArrayList<CountryStateItem>,
    activity: Activity?,
    context: Context?,
    private val emptyView: RelativeLayout,
    private val spinnerListener: LocationPickerSheet?
) : RecyclerView.Adapter<CountryStateAdapter.CountryStateViewHolder>(), Filterable {

    /**
     * An empty query resets this to countryList itself rather than to a copy.
     */
    var filteredCountryStates = countryList

    inner class CountryStateViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var binding: CountryItemBinding? = binding as CountryItemBinding
    }

    override fun getItemCount(): Int {
        return filteredCountryStates.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryStateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return CountryStateViewHolder(CountryItemBinding.inflate(inflater))
    }

    override fun onBindViewHolder(holder: CountryStateViewHolder, position: Int) {
        holder.binding!!.apply {
            // Only countryName is shown; a null name leaves the row text empty.
            txtName.text = filteredCountryStates[position].countryName

            if (filteredCountryStates[position].isSelected) {
                imgSelected.visibility = View.VISIBLE
            } else {
                imgSelected.visibility = View.GONE
            }

            // Marks the tapped country as the only selected one
            layoutItem.setOnClickListener {
                // Flags in the currently shown list are cleared first and then the tapped item is
                // set. The full rebind refreshes every check icon.
                filteredCountryStates.forEach {
                    it.isSelected = false
                }
                filteredCountryStates[position].isSelected = true
                notifyDataSetChanged()
            }
        }
    }

    override fun getFilter(): Filter {
        return CountryStateFilter()
    }

    inner class CountryStateFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val value = constraint.toString()
            val filteredList = if (value.isEmpty()) {
                countryList
            } else {
                val filtered = ArrayList<CountryStateItem>()
                for (filter in countryList) {
                    // This is a case-insensitive substring test on countryName alone. For example,
                    // "land" matches "Poland" and "Iceland". An item whose name is null is
                    // dropped.
                    if (filter.countryName?.lowercase(Locale.ROOT)?.contains(value.lowercase(Locale.ROOT)) == true) {
                        filtered.add(filter)
                    }
                }
                filtered
            }
            val results = FilterResults()
            results.values = filteredList
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // The cast holds because performFiltering always returns an ArrayList, either
            // countryList or a fresh list of matches.
            filteredCountryStates = results?.values as ArrayList<CountryStateItem>

            // A query with no matches gives size 0, which shows emptyView over the empty list. Any
            // match hides emptyView again.
            if (filteredCountryStates.size <= 0) {
                emptyView.visibility = View.VISIBLE
            } else {
                emptyView.visibility = View.GONE
            }

            notifyDataSetChanged()
        }
    }

}
