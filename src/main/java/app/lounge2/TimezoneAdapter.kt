/*
 * Shows a searchable, single-choice timezone list. The filter narrows allTimezones into
 * filteredTimezones by case-insensitive substring match on description, reports the new size, then
 * redraws. Selection is stored in each Timezone's isSelected flag, set either by taps or by
 * selectMatchingTimezone, and each selection change is reported to onItemSelected. Those flags
 * live on the Timezone objects shared by both lists, so marks survive filtering.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.network.ViewFactory
import app.theme.ThemeColors
import com.torritra.exin2022.R
import com.torritra.models.onboarding.Timezone
import databinding.GenderItemBinding2
import java.util.ArrayList
import java.util.Locale

class TimezoneAdapter(
        timeZoneList: ArrayList<Timezone>, activity: Activity,
        val context: Context,
        onListSizeChanged: (Int) -> Unit,
        onItemSelected: (Timezone?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * The caller's list is kept as given, with no copy.
     */
    val allTimezones: ArrayList<Timezone> = timeZoneList
    val listSizeListener: (Int) -> Unit = onListSizeChanged
    val itemSelectedListener: (Timezone?) -> Unit = onItemSelected

    var filteredTimezones: ArrayList<Timezone> = ArrayList()

    init {
        // Until a filter runs, the visible list is the full list object itself.
        filteredTimezones = allTimezones
    }

    override fun getFilter(): Filter {
        return TimezoneFilter()
    }

    inner class TimezoneFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val key = constraint.toString()
            val resultList: ArrayList<Timezone>
            // An empty query returns allTimezones itself. Otherwise, for example, "ist" keeps
            // every row whose lower-cased description contains "ist"; rows with a null description
            // never match.
            if (key.isEmpty()) {
                resultList = allTimezones
            } else {
                val filterList = ArrayList<Timezone>()
                for (row in allTimezones) {
                    if (row.description?.lowercase(Locale.ROOT)?.contains(
                                    key.lowercase(Locale.ROOT)
                            ) == true) {
                        filterList.add(row)
                    }
                }
                resultList = filterList
            }
            val filterResults = FilterResults()
            filterResults.values = resultList
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // publishResults runs on the main thread after performFiltering; the cast relies on
            // values having been set there as an ArrayList.
            this@TimezoneAdapter.filteredTimezones = results?.values as ArrayList<Timezone>
            listSizeListener.invoke(this@TimezoneAdapter.filteredTimezones.size)
            this@TimezoneAdapter.notifyDataSetChanged()
        }
    }

    inner class TimezoneViewHolder(var binding: GenderItemBinding2) :
            RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        filteredTimezones.size
        return filteredTimezones.size
    }

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
    ) {
        holder as TimezoneViewHolder
        val timezone = filteredTimezones[position]
        holder.binding.descriptionTextView.text = timezone.description
        ViewFactory.makeGone(holder.binding.divider)
        holder.binding.selectedImageView.setImageTint(context.getString(R.string.PRIMARY_FONT_COLOR))
        holder.binding.descriptionTextView
                .setTextColor(
                        ThemeColors.resolveColorWithDefaults(
                                context,
                                context.getString(R.string.PRIMARY_FONT_COLOR)
                        )
                )
        // Visibility is set in both branches so a recycled row does not keep a previous check
        // mark.
        if (timezone.isSelected == true) {
            holder.binding.selectedImageView.visibility = View.VISIBLE
        } else {
            holder.binding.selectedImageView.visibility = View.GONE
        }
        // A tap updates only the rows in filteredTimezones. Each is marked selected exactly when
        // its description equals the tapped one, ignoring case. If several rows share that
        // description, the last one in list order is reported.
        holder.binding.itemLayout.setOnClickListener {
            for (row in filteredTimezones) {
                row.isSelected =
                        row.description?.lowercase(Locale.ROOT).equals(
                                filteredTimezones[position].description?.lowercase(Locale.ROOT)
                        )
            }
            var selectedTimezone: Timezone? = null
            filteredTimezones.forEach {
                if (it.isSelected == true)
                    selectedTimezone = it
            }
            itemSelectedListener.invoke(selectedTimezone)
            notifyDataSetChanged()
        }
    }

    /**
     * Returns the first selected row in filteredTimezones, or null if none is selected there.
     */
    fun getSelectedTimezone() : Timezone? {
        var timezone : Timezone? = null
        for (item in filteredTimezones) {
            if (item.isSelected == true) {
                timezone = item
                break
            }
        }
        return timezone
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflated without a parent, so the root's layout params from XML are not applied and
        // RecyclerView supplies default ones.
        val binding = GenderItemBinding2.inflate(
                LayoutInflater.from(parent.context)
        )
        return TimezoneViewHolder(binding)
    }

    /**
     * Null or empty input does nothing. Otherwise every visible row is first unselected, then rows
     * whose description contains the text, case-sensitive, are selected, so several may be marked.
     * The listener gets the last match, or null if none matched.
     */
    fun selectMatchingTimezone(timezoneDesc: String?) {
        if (!timezoneDesc.isNullOrEmpty()) {
            var selectedtimezone: Timezone? = null
            filteredTimezones.forEach {
                it.isSelected = false
                if (it.description?.contains(timezoneDesc) == true) {
                    it.isSelected = true
                    selectedtimezone = it
                }
            }
            itemSelectedListener.invoke(selectedtimezone)
            notifyDataSetChanged()
        }
    }
}
