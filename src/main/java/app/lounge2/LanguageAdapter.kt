/*
 * Shows a searchable list of languages, each row showing its native name, and lets the user pick
 * one. allLanguages is the full source, and filteredLanguages is what the rows currently show.
 * LanguageFilter rebuilds filteredLanguages from allLanguages for each query, reports the new
 * count through checkLanguageResult, and then redraws the list. A row tap moves the selected flag
 * within the filtered list and, by id, within the full list, so getSelectedLanguage can read the
 * choice back.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.theme.ThemeColors
import com.torritra.exin2022.R
import com.torritra.models.onboarding.Language
import databinding.LanguageItemBinding
import java.util.Locale

class LanguageAdapter(
    private val allLanguages: ArrayList<Language>,
    activity: Activity,
    private val context: Context,
    private val checkLanguageResult : (Int)->Unit


) : RecyclerView.Adapter<RecyclerView.ViewHolder>() , Filterable{


    /**
     * Starts as the very same list object as allLanguages, and is only replaced by
     * LanguageFilter.publishResults.
     */
    var filteredLanguages=allLanguages

    inner class LanguageViewHolder(v: ViewDataBinding) : RecyclerView.ViewHolder(v.root) {
        var binding: LanguageItemBinding? = v as LanguageItemBinding
    }

    override fun getItemCount(): Int {
        return filteredLanguages.size
    }

    override fun getFilter(): Filter {
        return LanguageFilter(this)
    }

    /**
     * Per the Android Filter contract, performFiltering runs on a worker thread and publishResults
     * runs on the UI thread, so adapter state is only swapped on the UI thread.
     */
    class LanguageFilter(private val adapter: LanguageAdapter) : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val charString = constraint.toString()
            val result: ArrayList<Language>
            // An empty or cleared query puts the full list object back in place instead of a copy.
            if (charString.isEmpty()) {
                // If the search query is empty, return the full list
                result = adapter.allLanguages
            } else {
                val filteredList = ArrayList<Language>()
                adapter.allLanguages.filterTo(filteredList) {
                    // Matching is a case-insensitive substring test on either name or nativeName,
                    // and a null field never matches. For example, the query "ESP" matches a
                    // nativeName of "Español".
                    it.name?.lowercase(Locale.ROOT)
                        ?.contains(charString.lowercase(Locale.ROOT)) == true ||
                            it.nativeName?.lowercase(Locale.ROOT)
                        ?.contains(charString.lowercase(Locale.ROOT)) == true
                }
                result = filteredList
            }

            val filterResults = FilterResults()
            filterResults.values = result
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
            // The count is passed to checkLanguageResult before the redraw, so the caller can
            // react to an empty result, such as 0 matches.
            adapter.filteredLanguages = filterResults?.values as ArrayList<Language>
            adapter.checkLanguageResult.invoke(adapter.filteredLanguages.size)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(p0: RecyclerView.ViewHolder, position: Int) {
        val holder = p0 as LanguageViewHolder


        val c = holder.binding

        c?.languageName?.text =filteredLanguages[position].nativeName
        // A null isSelected is treated the same as false.
        if(filteredLanguages[position].isSelected == true) {
            c?.selectedIcon?.visibility = View.VISIBLE

            c?.languageName?.setTextColor(
                ThemeColors.resolveColorWithDefaults(
                    context,
                    context.getString(R.string.ACCENT_COLOR)
                )
            )

        } else {
            c?.selectedIcon?.visibility  = View.GONE

            c?.languageName?.setTextColor(
                ThemeColors.resolveColorWithDefaults(
                    context,
                    context.getString(R.string.PRIMARY_FONT_COLOR)
                )
            )

        }

        c?.languageLayout?.setOnClickListener {
// Update the colour of the currently selected item
            for(i in 0 until filteredLanguages.size){
                if(i == position)
                {
                    filteredLanguages[i].isSelected = true
                }
                else
                    filteredLanguages[i].isSelected = false


                // The clicked language is found in the full list by id, not by position, because
                // positions differ once the list is filtered. Only that entry is marked there, and
                // every other entry is cleared.
                val selectedPos = allLanguages.indexOfFirst { it.id == filteredLanguages[position].id }
                allLanguages.forEachIndexed { index, suggestedHashTagsResponseItem ->
                    if (index == selectedPos) suggestedHashTagsResponseItem.isSelected = true
                    else suggestedHashTagsResponseItem.isSelected = false
                }
            }

            notifyDataSetChanged()
        }
    }


    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(p0.context)
        val withDataBinding: LanguageItemBinding = LanguageItemBinding.inflate(layoutInflater)
        return LanguageViewHolder(withDataBinding)
    }

    fun getSelectedLanguage(): Language? {
        // Only the currently filtered list is searched, and the first flagged item is returned, or
        // null if none is flagged there.
        return filteredLanguages.find { it.isSelected == true }
    }
}
