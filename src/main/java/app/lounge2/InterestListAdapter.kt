/*
 * Shows a list of Tags as selectable chips in a RecyclerView, optionally with an avatar per row,
 * and narrows the list by a case-insensitive search on title. The full list (arrayList) and the
 * shown list (filteredItems) start as the same object. InterestFilter builds a subset off the main
 * thread, and publishResults swaps it in, redraws and reports emptiness through onEmptyList. A
 * chip tap either forwards the tag title to the listener or, when filterType equals the owner's
 * default filter, toggles the chip and reports the new filterType instead. Each row's styling
 * comes from its Tags.isSelected at bind time.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.lounge.PeopleFragment2
import app.schedule.MyScheduleMeetingsFragment as MeetingsFragment2
import com.torritra.viewmodels.chat.AttendeeViewModel as ParticipantsViewModel
import com.torritra.viewmodels.meeting.MeetingsViewModel
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.chat.FilterFields
import com.torritra.models.feeds.Tags
import com.torritra.theme.views.CustomThemeLinearLayout
import config.EventIdProvider
import databinding.LoungeInterestListItemBinding
import app.theme.ThemeColors
import app.ui.CommonUtils2

public class InterestListAdapter(
    private var arrayList: ArrayList<Tags>,
    private val activity: Activity,
    private val context: Context,
    private val showImages: Boolean,
    private val listener: OnTagClickListener,
    private val ownerName: String, // simple class name of the screen that hosts the list
    var filterType: String="",
    private var onEmptyList: (Boolean) -> Unit = {},
    val tagLinkHashMap: HashMap<String, List<Tags>>? = null,
    val allGroupedAnyList: ArrayList<FilterFields>? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    // Holds the very list passed in until a non-empty query is published, so selection changes
    // made through filteredItems also show in arrayList and tagList until then.
    private var filteredItems: ArrayList<Tags> = arrayList
    private var selectedIds = ArrayList<Int>()
    private var callback: OnTagClickListener? = null

    // The names PeopleFilterFragment reads these by
    val displayedTags: ArrayList<Tags> get() = filteredItems
    val parentFragment: String get() = ownerName
    val selectedItems: ArrayList<Int> get() = selectedIds
    val tagList: ArrayList<Tags> get() = arrayList

    init {
        callback = listener
    }


    // RecyclerView calls this often, so onEmptyList may fire many times with the same value. Hosts
    // owned by PeopleFragment2 get no emptiness report from here, only from publishResults.
    override fun getItemCount(): Int {
        if(ownerName!= PeopleFragment2::class.java.simpleName){
            if(filteredItems.isEmpty()){
                onEmptyList(true)
            }else{
                onEmptyList(false)
            }
        }
        return filteredItems.size
    }

    private inner class ItemViewHolder internal constructor(viewBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * The cast relies on onCreateViewHolder always supplying a LoungeInterestListItemBinding.
         */
        var loungeInterestListItemBinding = viewBinding as LoungeInterestListItemBinding
    }

    public interface OnTagClickListener {
        fun onItemClick(position: Int, tagId: String)
    }

    private inner class InterestFilter : Filter() {
        /**
         * Keeps a tag when its lowercased title contains the lowercased query, so the query "AI"
         * keeps "Fair Play". An empty query returns arrayList itself rather than a copy. A null
         * query becomes the text "null" through Kotlin's nullable toString and is matched
         * literally.
         */
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val filterString = charSequence.toString()
            val newItems: ArrayList<Tags>
            if (filterString.isEmpty()) {
                newItems = arrayList
            } else {
                val filteredList = ArrayList<Tags>()
                for (tags in arrayList) {
                    val name = tags.title.lowercase()
                    if ((name.contains(filterString.lowercase()))) {
                        filteredList.add(tags)
                    }
                }
                newItems = filteredList
            }
            val filterResults = FilterResults()
            filterResults.values = newItems
            return filterResults
        }

        /**
         * Runs on the main thread after performFiltering. The swap must come before
         * notifyDataSetChanged so that the redraw and the emptiness check both see the new list.
         */
        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            // refresh the list with filtered data
            setFilteredItems((filterResults?.values as ArrayList<Tags>))
            notifyDataSetChanged()
            if(filteredItems.isEmpty()){
                onEmptyList(true)
            }else{
                onEmptyList(false)
            }
        }
    }

    override fun getFilter(): Filter {
        return InterestFilter()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ItemViewHolder
        viewHolder.loungeInterestListItemBinding.filterText.text = filteredItems[position].title.capitalize()
        // applyFilterStyle picks its colors and icon from linShaped.isSelected, so that flag has
        // to be set before each call.
        if(filteredItems[position].isSelected ){
            viewHolder.loungeInterestListItemBinding.linShaped.isSelected=true
            applyFilterStyle(viewHolder.loungeInterestListItemBinding.linShaped, viewHolder.loungeInterestListItemBinding.filterText)
        }else{
            viewHolder.loungeInterestListItemBinding.linShaped.isSelected=false
            applyFilterStyle(viewHolder.loungeInterestListItemBinding.linShaped, viewHolder.loungeInterestListItemBinding.filterText)
        }

        if (showImages) {
            viewHolder.loungeInterestListItemBinding.imgProfile.visibility = View.VISIBLE
            var imageUrl = ""
            // The URL is built only for a non-empty speakerProfile, for example base + "speaker/"
            // + eventId + "/150/" + "a.jpg". Otherwise imageUrl stays empty and is passed
            // alongside thumbImage.
            if (filteredItems[position].speakerProfile != null) {
                if (filteredItems[position].speakerProfile!!.isNotEmpty()) {
                    val imageSource = Store.imageBaseUrl
                    val eventId = EventIdProvider.eventId
                    imageUrl =
                        imageSource + "speaker/" + eventId + "/150/" + filteredItems[position].speakerProfile
                }
            }
            val name = filteredItems[position].title
            val thumbImage: String
            // Trimming with it <= ' ' strips spaces and control characters, so a title made only
            // of those falls to the no-letter prefix.
            if (name.trim { it <= ' ' } != "") {
                val firstLetter = "${name.trim { it <= ' ' }[0]}"
                // only a letter gets its own prefix image
                thumbImage = if (firstLetter.isNotEmpty() && Regex("[A-Za-z]").matches(
                        if (firstLetter.length > 1) firstLetter[0].toString() else firstLetter
                    )
                ) {
                    // A title of "  devops" gives the prefix "D" with true, while "42 Club" or a
                    // non-ASCII first letter takes the empty-prefix call.
                    CommonUtils2.getImagePrefix(
                        Store.imageBaseUrl,
                        "${filteredItems[position].title.trim { it <= ' ' }[0]}".uppercase(),
                        true
                    )
                } else {
                    CommonUtils2.getImagePrefix(Store.imageBaseUrl, "", false)
                }
            } else {
                thumbImage = CommonUtils2.getImagePrefix(Store.imageBaseUrl, "", false)
            }

            CommonUtils2.loadImageDefault(
                context,
                viewHolder.loungeInterestListItemBinding.imgProfile,
                null,
                imageUrl,
                thumbImage
            )
        } else {
            viewHolder.loungeInterestListItemBinding.imgProfile.visibility = View.GONE
        }
        viewHolder.loungeInterestListItemBinding.linShaped.setOnClickListener {

            // PeopleFragment2 hosts always get the title. Other hosts toggle the chip only while
            // filterType equals their default filter, and otherwise get the title too.
            if(ownerName== PeopleFragment2::class.java.simpleName){
                callback!!.onItemClick(position, filteredItems[position].title)
            }else{
                    if(filterType==getDefaultFilter()){
                        setSingleSectionItem(position)
                    }else{
                        callback!!.onItemClick(position, filteredItems[position].title)
                    }

            }

        }
    }

    // Replaces the reference without notifying RecyclerView, so callers must follow it with a
    // notify call, as publishResults does.
    public fun setFilteredItems(filteredItems: ArrayList<Tags>) {
        this.filteredItems = filteredItems
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewBinding = LoungeInterestListItemBinding.inflate(layoutInflater)
        return ItemViewHolder(viewBinding)
    }

    // Toggles the tapped item's isSelected and reports filterType, not the title. For
    // MeetingsFragment2 with filterType at MeetingsViewModel.FILTER_TYPE_DEFAULT, a tap on an
    // unselected chip selects it and reports that default. A second tap deselects it, clears
    // filterType to "" and reports "". After that, taps forward titles because "" no longer
    // matches the default.
    private fun setSingleSectionItem(position: Int) {
        val item = filteredItems[position]
        if (filteredItems[position].isSelected) {
            filterType = ""
            item.isSelected = false
            filteredItems[position] = item
        } else {
            filterType = getDefaultFilter()
            item.isSelected = true
            filteredItems[position] = item

        }
        callback!!.onItemClick(position, filterType)
    }

    // Hosts other than PeopleFragment2 and MeetingsFragment2 get "", which matches filterType's
    // initial value and its cleared value. Their taps therefore keep toggling chips unless
    // filterType is set from outside.
    private fun getDefaultFilter(): String {
        return when (ownerName) {
            PeopleFragment2::class.java.simpleName -> {
                ParticipantsViewModel.FILTER_TYPE_ALL_TEAM
            }

            MeetingsFragment2::class.java.simpleName -> {
                MeetingsViewModel.FILTER_TYPE_DEFAULT
            }


            else -> ""
        }
    }


    // Both states share MAIN_BACKGROUND_COLOR, width 2 and the _500sdp dimension in
    // createRoundedBackground. The selected state uses ACCENT_COLOR for the text, the icon tint
    // and the second color, with ic_filter_close. The unselected state uses PRIMARY_FONT_COLOR
    // with ic_filter_add.
    public fun applyFilterStyle(linearLayout: CustomThemeLinearLayout, textview: TextView) {
        if (linearLayout.isSelected) {

            textview.setTextColor(ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)))
            CommonUtils2.setEditTextDrawables(context,textview,0,R.drawable.ic_filter_close,false,ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)))
            linearLayout.background = CommonUtils2.createRoundedBackground(ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.MAIN_BACKGROUND_COLOR)),
                ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)), 2, activity.resources.getDimension(
                    R.dimen._500sdp), 0)
        }
        else
        {

            textview.setTextColor(ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_FONT_COLOR)))
            CommonUtils2.setEditTextDrawables(context,textview,0,R.drawable.ic_filter_add,false,ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_FONT_COLOR)))
            linearLayout.background = CommonUtils2.createRoundedBackground(ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.MAIN_BACKGROUND_COLOR)),
                ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_FONT_COLOR)), 2, activity.resources.getDimension(
                    R.dimen._500sdp), 0)
        }
    }

}
