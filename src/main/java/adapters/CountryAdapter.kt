/*
 * Shows a searchable list of countries, each row giving a dial code and name plus a check icon on
 * the selected country. The adapter counts and binds filteredCountries, which starts as the same
 * list object as countryList. CountryFilter scans countryList on the filter's worker thread and
 * hands its matches to publishResults, which swaps filteredCountries and redraws. Selection is
 * stored in each Country's isSelected flag, so it survives filtering and rebinding.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.onboarding.Country
import databinding.CountryItemBinding
import java.util.Locale

class CountryAdapter(
    val countryList: ArrayList<Country>,
    activity: Activity?,
    context: Context?
) :
    RecyclerView.Adapter<CountryAdapter.CountryViewHolder>(), Filterable {

    /**
     * After an empty query this points back at countryList itself rather than a copy.
     */
    var filteredCountries = countryList

    inner class CountryViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var binding: CountryItemBinding? = binding as CountryItemBinding
    }

    override fun getItemCount(): Int {
        return filteredCountries.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The binding is inflated with no parent, so the row gets no layout params from the
        // RecyclerView at this point.
        return CountryViewHolder(CountryItemBinding.inflate(inflater))
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.binding!!.apply {
            // The row text is the dial code, one space, then the name.
            txtName.text = "${filteredCountries[position].dialCode} ${filteredCountries[position].name}"

            if (filteredCountries[position].isSelected) {
                imgSelected.visibility = View.VISIBLE
            } else {
                imgSelected.visibility = View.GONE
            }

            // Marks the tapped country as the only selected one
            layoutItem.setOnClickListener {
                // All flags in the shown list are cleared before the tapped one is set.
                // notifyDataSetChanged then rebinds every row, so each check icon matches its flag
                // again.
                filteredCountries.forEach {
                    it.isSelected = false
                }
                filteredCountries[position].isSelected = true
                notifyDataSetChanged()
            }
        }
    }

    override fun getFilter(): Filter {
        return CountryFilter()
    }

    inner class CountryFilter : Filter() {
        /**
         * Matching is case-insensitive using Locale.ROOT, against either code or name. For
         * example, the query "us" keeps a country whose code is "US" and also one named
         * "Australia". A country with a null code and a null name never matches.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val value = constraint.toString()
            val matches = if (value.isEmpty()) {
                countryList
            } else {
                val filtered = ArrayList<Country>()
                for (filter in countryList) {
                    if (filter.code?.lowercase(Locale.ROOT)?.contains(value.lowercase(Locale.ROOT)) == true ||
                        filter.name?.lowercase(Locale.ROOT)?.contains(value.lowercase(Locale.ROOT)) == true
                    ) {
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
            // The cast holds because performFiltering always stores an ArrayList. Android runs
            // this method on the main thread, so the list is replaced on the same thread that
            // binds rows.
            filteredCountries = results?.values as ArrayList<Country>
            notifyDataSetChanged()
        }
    }

}
