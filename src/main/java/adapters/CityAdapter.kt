/*
 * Shows a list of cities in a RecyclerView, narrows it by a case-insensitive name search, and
 * marks the selected city on each row. The adapter keeps two lists. cities is the full source, and
 * filteredCities is what the rows show. The Filter rebuilds filteredCities from cities and shows
 * or hides emptyView to match. Row clicks go to ItemClickListener with the row's position in
 * filteredCities. listener is kept on the adapter so click handling can reach the location picker
 * sheet.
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
import app.clicks.ItemClickListener
import com.torritra.models.onboarding.CitiesItem
import databinding.CountryItemBinding
import java.util.Locale

class CityAdapter(
    cityList: ArrayList<CitiesItem>,
    activity: Activity,
    context: Context,
    var emptyView: RelativeLayout,
    val listener: LocationPickerSheet
) :
    RecyclerView.Adapter<CityAdapter.CityViewHolder>(), Filterable {

    /**
     * cities and filteredCities start as the same list object. The filter only ever reassigns
     * filteredCities, so cities stays the full list that every search starts from.
     */
    val cities: ArrayList<CitiesItem> = cityList
    var filteredCities: ArrayList<CitiesItem> = cityList

    inner class CityViewHolder(viewBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * The cast holds because onCreateViewHolder always passes a CountryItemBinding.
         */
        val binding = viewBinding as CountryItemBinding
        // ItemClickListener's name for the row binding
        val countryItemViewBinding: CountryItemBinding? get() = binding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val mBinding = CountryItemBinding.inflate(LayoutInflater.from(parent.context))
        return CityViewHolder(mBinding)
    }

    override fun getItemCount(): Int {
        return filteredCities.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(filterString: CharSequence?): FilterResults {
                val pattern = filterString.toString()
                val result: ArrayList<CitiesItem>
                // An empty pattern hands back cities itself, so filteredCities again becomes the
                // full list object rather than a copy of it.
                if (pattern.isEmpty()) {
                    result = cities
                } else {
                    val list = ArrayList<CitiesItem>()
                    for (item in cities) {
                        // Both sides are lowercased with Locale.ROOT before contains, so the match
                        // ignores case. For example, the pattern "PAR" becomes "par" and matches
                        // "Paris" through "paris". A city with a null name never matches.
                        if (item.name?.lowercase(Locale.ROOT)
                                ?.contains(pattern.lowercase(Locale.ROOT), ignoreCase = false) == true
                        ) {
                            list.add(item)
                        }
                    }
                    result = list
                }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence?,
                filterResults: FilterResults?
            ) {
                // Android's Filter calls this on the UI thread after performFiltering. A result
                // with 0 cities shows emptyView, and any other size hides it.
                filteredCities = filterResults?.values as ArrayList<CitiesItem>
                if (filteredCities.size <= 0) {
                    emptyView.visibility = View.VISIBLE
                } else {
                    emptyView.visibility = View.GONE
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * position indexes filteredCities, so the name, the selection indicator and the click listener
     * all refer to the row as currently filtered.
     */
    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        holder.binding.tvName.text = filteredCities[position].name
        if(filteredCities[position].isSelected)
        {
            holder.binding.selectionIndicator.visibility = View.VISIBLE
        }
        else
        {
            holder.binding.selectionIndicator.visibility = View.GONE
        }
        holder.binding.rlParent.setOnClickListener(
            ItemClickListener(holder, this, position))
    }

}
