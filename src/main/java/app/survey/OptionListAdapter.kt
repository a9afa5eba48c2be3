/*
 * Shows a searchable list of options and reports the tapped one through `onOptionSelected`.
 * `filteredOptions` is the list actually displayed. It starts as the very same list object as
 * `optionsList` and is replaced whenever filter results are published. The filter does a
 * case-insensitive substring match on each option's text. Publishing the results swaps the list,
 * shows or hides `emptyView`, and redraws every row.
 */
package app.survey

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.survey.Option
import databinding.GenderItemBinding2
import java.util.ArrayList
import java.util.Locale

class OptionListAdapter(
    private val optionsList: ArrayList<Option>,
    activity: Activity,
    context: Context,
    private var emptyView: RelativeLayout,
    private val onOptionSelected: (option: Option) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {

    var filteredOptions = ArrayList<Option>()

    override fun getItemCount(): Int {
        return filteredOptions.size
    }

    /**
     * Assigns the reference, not a copy, so before any filtering both fields point at one list.
     */
    init {
        this.filteredOptions = optionsList
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val query = charSequence.toString()
                val result: ArrayList<Option>
                // An empty query returns `optionsList` itself, restoring the full list.
                if (query.isEmpty()) {
                    result = optionsList
                } else {
                    val filteredList = ArrayList<Option>()
                    for (data in optionsList) {

                        // Both sides are lowercased with `Locale.ROOT`, so results don't depend on
                        // the device language; query "fe" matches "Female" and "Prefer". An option
                        // with a null value never matches.
                        if (data.value?.lowercase(Locale.ROOT)
                                ?.contains(query.lowercase(Locale.ROOT)) == true
                        ) {

                            filteredList.add(data)
                        }
                    }
                    result = filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                if (null != filterResults && filterResults.values != null) {
                    // `values` here is the ArrayList built in `performFiltering`.
                    filteredOptions = filterResults.values as ArrayList<Option>
                    // `emptyView` becomes visible when no option matches and is hidden again as
                    // soon as one does.
                    if (filteredOptions.size <= 0) {
                        emptyView.visibility = View.VISIBLE
                    } else {
                        emptyView.visibility = View.GONE
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val setView = holder as OptionListHolder
        setView.binding.optionText.text = filteredOptions[position].value
        if (filteredOptions[position].isSelected) {
            setView.binding.optionCheck.visibility = View.VISIBLE
        } else {
            setView.binding.optionCheck.visibility = View.GONE
        }
        // The index is read when the tap happens, so the option comes from whichever filtered list
        // is current at that moment.
        setView.binding.optionRow.setOnClickListener {
            onOptionSelected.invoke(filteredOptions[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated without a parent, so the row root's XML layout params are not applied.
        return OptionListHolder(GenderItemBinding2.inflate(inflater))
    }

    class OptionListHolder(var binding: GenderItemBinding2) :
        RecyclerView.ViewHolder(binding.root)


}
