/*
 * Shows a searchable list of gender options in a RecyclerView, marks the ones flagged as selected,
 * and reports a tapped option's name through onSelectionChanged. Rows are always read from
 * unSelectedOptionsFiltered, which starts as the same list object as allOptions. The inner filter
 * matches against allOptions, and publishResults swaps in the matching list, shows or hides
 * emptyView, and redraws every row. The adapter only reads each Gender's isSelected flag and never
 * changes it.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.onboarding.Gender
import databinding.GenderItemBinding2
import java.util.Locale

class GenderAdapter
    (
    optionsList: ArrayList<Gender>,
    activity: Activity, context: Context, var emptyView: RelativeLayout, val onSelectionChanged: (String) -> Unit
) : RecyclerView.Adapter<GenderAdapter.GenderViewHolder>(),
    Filterable {

    // Full source list that every filter pass searches, so narrowing the list never drops options
    // for later queries.
    val allOptions: ArrayList<Gender> = optionsList

    // Replaced as a whole by publishResults rather than changed in place; an empty query puts
    // allOptions itself back here.
    var unSelectedOptionsFiltered: ArrayList<Gender> = allOptions

    override fun getItemCount(): Int {
        return unSelectedOptionsFiltered.size
    }

    override fun getFilter(): Filter {
        return GenderFilter()
    }

    override fun onBindViewHolder(holder: GenderViewHolder, position: Int) {
        holder.binding.txtName.setText(unSelectedOptionsFiltered[position].name)
        if (unSelectedOptionsFiltered[position].isSelected) {
            holder.binding.imgSelected.visibility = View.VISIBLE
        } else {
            holder.binding.imgSelected.visibility = View.GONE
        }
        // The click reports the name at the position this row was bound with; a null name is
        // passed on as an empty string.
        holder.binding.layoutOption.setOnClickListener {
            onSelectionChanged(unSelectedOptionsFiltered[position].name ?: "")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenderViewHolder {
        val binding = GenderItemBinding2.inflate(LayoutInflater.from(parent.context))
        return GenderViewHolder(binding)
    }

    inner class GenderViewHolder(var binding: GenderItemBinding2) :
        RecyclerView.ViewHolder(binding.root)


    inner class GenderFilter : Filter() {
        /**
         * Example: the query "Ma" becomes "ma" and matches both "Male" and "Female" by substring;
         * rows with a null name never match. An empty query returns allOptions unchanged.
         */
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val charSequence = charSequence.toString()
            val results: ArrayList<Gender>
            if (charSequence.isEmpty()) {
                results = allOptions
            } else {
                val filteredList = ArrayList<Gender>()
                for (row in allOptions) {
                    val rowTemp = row.name?.lowercase(Locale.ROOT)

                    val charSequence1 = charSequence.lowercase(Locale.ROOT)
                    if (rowTemp?.contains(charSequence1) == true) {
                        filteredList.add(row)
                    }
                }
                results = filteredList
            }
            val filterResults = FilterResults()
            filterResults.values = results
            return filterResults
        }

        /**
         * Called on the main thread after performFiltering finishes; emptyView is shown only when
         * zero options match, and the whole list is redrawn because any row may have changed.
         */
        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            if (filterResults?.values != null) {
                // The cast holds because performFiltering always stores an ArrayList<Gender> in
                // values.
                unSelectedOptionsFiltered = filterResults.values as ArrayList<Gender>
                if (unSelectedOptionsFiltered.size <= 0) {
                    emptyView.visibility = View.VISIBLE
                } else {
                    emptyView.visibility = View.GONE
                }
                notifyDataSetChanged()
            }
        }

    }
}
