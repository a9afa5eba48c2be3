/*
 * Shows a selectable, searchable list of industries in a RecyclerView. Each row's title and
 * colours come from an IndustryItem, and a tap flips that item's isSelected flag and repaints the
 * row through applyItemColors. IndustryFilter builds a narrowed list on Filter's worker thread,
 * and publishResults swaps that list into filteredItems, shows or hides emptyView, and rebinds
 * every row. Selection is stored on the item objects themselves, and both lists hold the same
 * objects, so a choice made while a filter is active is still set after the filter is cleared.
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
import android.widget.TextView
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.theme.ThemeColors
import com.torritra.exin2022.R
import com.torritra.models.onboarding.IndustryItem
import databinding.InterestListItemBinding
import java.util.ArrayList
import java.util.Locale

class IndustryAdapter(
    @JvmField val items: ArrayList<IndustryItem?>,
    private val activity: Activity,
    private val context: Context,
    private val emptyView: RelativeLayout
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    var filteredItems = ArrayList<IndustryItem?>()

    init {
        // Starts as the very same list object as items, not a copy, so until a filter runs the
        // adapter shows items directly.
        filteredItems = items
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as IndustryViewHolder
        val binding = viewHolder.binding

        binding?.title?.text = filteredItems[position]?.name


        // A null or false isSelected paints the unselected look.
        applyItemColors(filteredItems[position]?.isSelected, binding?.container, binding?.title)


        // Toggles the tapped item's selection and recolours it
        binding?.container?.setOnClickListener {
            val item = filteredItems[position]
            // Flips the flag: null or false becomes true, and true becomes false. If the item is
            // null, nothing is stored and the row is repainted as unselected.
            item?.isSelected = item?.isSelected != true
            applyItemColors(item?.isSelected, viewHolder.binding?.container, viewHolder.binding?.title)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated against the parent so it gets matching layout params, but not attached, because
        // RecyclerView attaches the row itself.
        val binding: InterestListItemBinding =
            InterestListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IndustryViewHolder(binding)
    }


    /**
     * Paints one row for its state. Selected rows get SECONDARY_FONT_COLOR text and a background
     * built from ACCENT_COLOR and PRIMARY_FONT_COLOR with the _12sdp dimension. Anything else,
     * including null, gets PRIMARY_FONT_COLOR text and the same kind of drawable, built with an
     * extra 70 argument to both colour lookups.
     */
    fun applyItemColors(
        selected: Boolean?,
        container: RelativeLayout?,
        textView: TextView?
    ) {


        if (selected == true) {

            textView?.setTextColor(
                ThemeColors.resolveColorWithDefaults(
                    context,
                    context.getString(R.string.SECONDARY_FONT_COLOR)
                )
            )


            container?.background = RoundedDrawable.create(
                ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)),
                activity.resources.getDimension(R.dimen._12sdp),
                1,
                ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_FONT_COLOR)),
                0
            )

        } else {


            textView?.setTextColor(
                ThemeColors.resolveColorWithDefaults(
                    context,
                    context.getString(R.string.PRIMARY_FONT_COLOR)
                )
            )

            container?.background = RoundedDrawable.create(
                ThemeColors.resolveColorWithDefaults(
                    context,
                    context.getString(R.string.ACCENT_COLOR),
                    70
                ),
                activity.resources.getDimension(R.dimen._12sdp),
                1,
                ThemeColors.resolveColorWithDefaults(
                    context,
                    context.getString(R.string.PRIMARY_FONT_COLOR),
                    70
                ),
                0
            )

            // Tints the unselected background with ACCENT_COLOR resolved with 25. It runs after
            // the drawable is created so that it acts on that new drawable.
            container?.background?.setTint(
                ThemeColors.resolveColorWithDefaults(
                    context,
                    context.getString(R.string.ACCENT_COLOR),
                    25
                )
            )

        }


    }


    override fun getFilter(): Filter {
        return IndustryFilter()
    }

    inner class IndustryFilter : Filter() {


        /**
         * Matches by substring without regard to case, lowering both sides with Locale.ROOT so the
         * result does not depend on the device language. For example, the query "Tech" keeps an
         * item named "Biotechnology". Null items and items with no name never match a non-empty
         * query. An empty query returns items itself.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val charString = constraint.toString()
            val result: ArrayList<IndustryItem?>
            if (charString.isEmpty()) {
                result = items
            } else {
                val filteredList = ArrayList<IndustryItem?>()
                for (industryItem in items) {
                    if (industryItem?.name?.lowercase(Locale.ROOT)?.contains(
                            charString.lowercase(
                                Locale.ROOT
                            )
                        ) == true
                    ) {
                        filteredList.add(industryItem)
                    }
                }
                result = filteredList
            }
            val filterResults = FilterResults()
            filterResults.values = result
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Replaces the shown list and makes emptyView visible exactly when nothing matched. It
            // then rebinds all rows, since any of them may have changed.
            filteredItems = results?.values as ArrayList<IndustryItem?>
            if (filteredItems.size <= 0) {
                emptyView.visibility = View.VISIBLE
            } else {
                emptyView.visibility = View.GONE
            }
            notifyDataSetChanged()
        }
    }


    inner class IndustryViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Casts the binding to InterestListItemBinding, so only that binding type may be passed
         * in.
         */
        var binding: InterestListItemBinding? = binding as InterestListItemBinding
    }

}
