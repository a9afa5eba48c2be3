/*
 * Shows tags as chips that look either selected (accent colour, close icon) or unselected (primary
 * font colour, add icon). A chip is drawn selected when its tag is already selected, when the
 * adapter is in deselect mode, or when its featureValue contains the non-empty filter value.
 * Binding also writes isSelected = true back into the tag in all three cases, so the displayed
 * state becomes model state. Taps on the chip body and on its icon are handed to
 * TagSelectListener. getSelectedTags then collects the selected tags, and clearSelection resets
 * both the flags and the filter.
 */
package app.lounge2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.recyclerview.widget.RecyclerView
import app.theme.ThemeColors
import com.torritra.exin2022.R
import com.torritra.models.feeds.Tags
import databinding.FeedFilterRowBinding
import listeners.TagSelectionListener

/**
 * deselect, allowMultiSelct and filter shape both rendering and the public flags below. The tag
 * list is kept by reference.
 */
class TagFilterAdapter(
    var context: Context,
    tag: ArrayList<Tags>,
    deselect: Boolean,
    tagShowListener: TagSelectionListener,
    allowMultiSelct: Boolean,
    showAlltag: Boolean,
    showTagCounts: Boolean,
    filter: String
) : RecyclerView.Adapter<TagFilterAdapter.ViewHolder>() {
    /**
     * Set in init to the caller's list, so selection flags written here are visible to the
     * caller's own objects.
     */
    @JvmField var tags: ArrayList<Tags> = ArrayList()
    private var isDeselect = false
    val list: ArrayList<Tags> get() = tags

    /** In deselect mode the chips show the chosen tags: the icon removes one, the chip itself does nothing. */
    @JvmField val removable: Boolean = deselect
    /**
     * selectionEnabled is the inverse of deselect, restrictSelection equals it, and
     * singleSelection is the inverse of allowMultiSelct.
     */
    @JvmField val selectionEnabled: Boolean = !deselect
    @JvmField val restrictSelection: Boolean = deselect
    @JvmField val singleSelection: Boolean = !allowMultiSelct

    @JvmField val listener: TagSelectionListener

    private val allowMultiple: Boolean

    private val showAll: Boolean

    private val showCounts: Boolean
    /**
     * An empty value disables filter matching in onBindViewHolder. Only clearSelection resets it.
     */
    private var filterValue = ""

    init {
        listener = tagShowListener
        allowMultiple = allowMultiSelct
        showAll = showAlltag
        showCounts = showTagCounts
        filterValue = filter
        tags = tag
        isDeselect = deselect
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated into the parent without attaching, so the row's XML layout params apply inside
        // the RecyclerView.
        val binding: FeedFilterRowBinding =
            FeedFilterRowBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (tags.isNotEmpty()) {
            val tagsData: Tags = tags[position]
            holder.binding.tvTagTitle.text = tagsData.title
            if (isDeselect) {
                holder.binding.ivTagIcon.setImageResource(R.drawable.ic_close_blue)
            } else {
                holder.binding.ivTagIcon.setImageResource(R.drawable.ic_check_blue)
            }
            // A tag matching the current filter value is shown as selected
            if (tagsData.isSelected || isDeselect || (filterValue != "" && tagsData.featureValue.contains(
                    filterValue
                ))
            ) {
                // Writing the flag here means a tag matched only by the filter or by deselect mode
                // is later returned by getSelectedTags even if it was never tapped.
                tagsData.isSelected = true
                holder.binding.ivTagIcon.visibility = View.VISIBLE
                holder.binding.tvTagTitle.setTextColor(
                    ThemeColors.resolveColorWithDefaults(
                        context,
                        context.getString(R.string.ACCENT_COLOR)
                    )
                )
                holder.binding.ivTagIcon.setImageResource(R.drawable.ic_close_blue)
                holder.binding.ivTagIcon.setImageTint(context.getString(R.string.ACCENT_COLOR))
                // The selected outline uses the _100sdp radius, a _1sdp stroke and the accent
                // colour. The unselected branch below uses the same shape in the primary font
                // colour.
                holder.binding.llTag.background = RoundedDrawable.create(
                    0,
                    context.resources.getDimension(R.dimen._100sdp),
                    context.resources.getDimension(R.dimen._1sdp).toInt(),
                    ThemeColors.resolveColorWithDefaults(
                        context,
                        context.getString(R.string.ACCENT_COLOR)
                    ),
                    0
                )
            } else {
                holder.binding.ivTagIcon.visibility = View.VISIBLE
                val fontColor: String = context.getString(R.string.PRIMARY_FONT_COLOR)
                holder.binding.tvTagTitle.setTextColor(
                    ThemeColors.resolveColorWithDefaults(
                        context,
                        fontColor
                    )
                )
                holder.binding.ivTagIcon.setImageResource(R.drawable.ic_add)
                holder.binding.ivTagIcon.setImageTint(context.getString(R.string.PRIMARY_FONT_COLOR))
                holder.binding.llTag.background = RoundedDrawable.create(
                    0,
                    context.resources.getDimension(R.dimen._100sdp),
                    context.resources.getDimension(R.dimen._1sdp).toInt(),
                    ThemeColors.resolveColorWithDefaults(
                        context,
                        context.getString(R.string.PRIMARY_FONT_COLOR)
                    ),
                    0
                )
            }
            // The chip body and the icon get separate listeners, told apart by the last argument
            // (0 for the body, 1 for the icon). Both carry the adapter, the tag and the bound
            // position.
            holder.binding.llTag.setOnClickListener(TagSelectListener(this, tagsData, position, 0))
            holder.binding.ivTagIcon.setOnClickListener(TagSelectListener(this, tagsData, position, 1))
        }
    }

    /**
     * Returns a new list on each call. For example, selected "Sports" and the images-and-videos
     * tag give [Sports, an IMAGES tag with "PHOTO", a VIDEOS tag with "VIDEO"]. The two expanded
     * tags are new objects, not entries from the tags list.
     */
    fun getSelectedTags(): ArrayList<Tags> {
        val list = ArrayList<Tags>()
        for (i in 0 until tags.size) {
            if (tags[i].isSelected) {
                // The combined images-and-videos tag expands into separate photo and video tags
                if (tags[i].title.equals(
                        context.getString(R.string.IMAGES_AND_VIDEOS),
                        ignoreCase = true
                    )
                ) {
                    // This keeps the matched tag selected.
                    tags[i].isSelected = true
                    list.add(
                        Tags(
                            context.getString(R.string.IMAGES),
                            false,
                            "",
                            "",
                            "PHOTO"
                        )
                    )
                    list.add(
                        Tags(
                            context.getString(R.string.VIDEOS),
                            false,
                            "",
                            "",
                            "VIDEO"
                        )
                    )
                } else {
                    list.add(tags[i])
                }
            }
        }
        return list
    }

    /**
     * The filter is cleared first because otherwise the next bind would mark the matching tags
     * selected again. In deselect mode every chip still comes back selected on rebind.
     */
    fun clearSelection() {
        filterValue = ""
        if (tags.isNotEmpty()) {
            for (i in 0 until tags.size) {
                tags[i].isSelected = false
            }
            // Skipped for an empty list, since there is nothing to redraw.
            notifyDataSetChanged()
        }
    }

    /**
     * Holds the row binding that onBindViewHolder writes into directly.
     */
    inner class ViewHolder(val binding: FeedFilterRowBinding) : RecyclerView.ViewHolder(
        binding.root
    )
}
