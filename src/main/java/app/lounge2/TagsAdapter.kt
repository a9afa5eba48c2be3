/*
 * Shows a RecyclerView of editable Tags rows, each with a title field and add/remove icons whose
 * visibility follows the tag's isDefault and isDeleteNeed flags. Each bind reattaches a text
 * watcher and click listeners for the bound position. Tapping add makes that row the only one with
 * a remove icon, then refreshes every row. getOptionsJson reads the same list back as a JSON array
 * of titles.
 */
package app.lounge2

import android.content.Context
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ItemClickListener
import app.theme.ThemeColors
import com.google.gson.Gson
import com.torritra.exin2022.R
import com.torritra.models.feeds.Tags
import databinding.PollParticipateRowBinding

class TagsAdapter(var context: Context, tags: ArrayList<Tags>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var tags = ArrayList<Tags>()
    var enabled=false

    /**
     * The adapter keeps the caller's list object itself, so flag changes made by the add click
     * also show in the caller's list.
     */
    init {
        this.tags = tags
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TagViewHolder(PollParticipateRowBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var tagViewHolder: TagViewHolder = holder as TagViewHolder

        if (tags.isNotEmpty()) {
            var tag=tags[position]

            // isDefault wins over isDeleteNeed. A tag with neither flag hides both icons as
            // INVISIBLE rather than GONE, so the row keeps their space.
            if (tag.isDefault) {
                tagViewHolder.binding.ivRemove.visibility=View.GONE
                tagViewHolder.binding.ivAdd.visibility=View.VISIBLE
            } else if (tag.isDeleteNeed) {
                tagViewHolder.binding.ivRemove.visibility=View.VISIBLE
                tagViewHolder.binding.ivAdd.visibility=View.GONE
            } else {
                tagViewHolder.binding.ivRemove.visibility=View.INVISIBLE
                tagViewHolder.binding.ivAdd.visibility=View.INVISIBLE
            }

            tagViewHolder.binding.ivAdd.setBackground(RoundedDrawable.create(
                ThemeColors.getColor(context, context.getString(R.string.ACCENT_COLOR)),
                context.resources.getDimension(R.dimen._100sdp),
                1,
                ThemeColors.getColor(context, context.getString(R.string.ACCENT_COLOR)),
                1
            )
            )

            tagViewHolder.binding.ivRemove.setBackground(RoundedDrawable.create(
                ThemeColors.getColor(context, context.getString(R.string.ACCENT_COLOR)),
                context.resources.getDimension(R.dimen._100sdp),
                1,
                ThemeColors.getColor(context, context.getString(R.string.ACCENT_COLOR)),
                1
            )
            )

            // A recycled holder still carries the watcher from its previous row, so it is detached
            // before setText; otherwise setting this row's title would fire the old watcher.
            tagViewHolder.titleWatcher?.let { tagViewHolder.binding.etOption.removeTextChangedListener(it) }
            tagViewHolder.binding.etOption.setText(tag.title)
            val titleWatcher = TitleTextWatcher(tagViewHolder,this,position)
            // Stored on the holder so the next bind of this view can find and remove it.
            tagViewHolder.titleWatcher = titleWatcher
            tagViewHolder.binding.etOption.addTextChangedListener(titleWatcher)

            tagViewHolder.binding.ivRemove.setOnClickListener(ItemClickListener(tagViewHolder,this,position))

            // Example with three tags: tapping add on row 1 sets row 1 to isDeleteNeed and rows 0
            // and 2 back to isDefault. notifyDataSetChanged then rebinds every row so their icons
            // match the new flags.
            tagViewHolder.binding.ivAdd.setOnClickListener {
                tags[position].isDeleteNeed=true
                tags[position].isDefault=false
                tagViewHolder.binding.ivRemove.visibility=View.VISIBLE
                tagViewHolder.binding.ivAdd.visibility=View.GONE

                // only the tapped row keeps its remove icon, all others fall back to default
                for (index in tags.indices) {
                    if (index != position) {
                        tags[index].isDeleteNeed = false
                        tags[index].isDefault = true
                    }
                }
                this.notifyDataSetChanged()
            }

        }

    }
    /**
     * Holds the row binding and the title watcher currently attached to its EditText.
     */
    class TagViewHolder(val binding: PollParticipateRowBinding) :
            RecyclerView.ViewHolder(binding.root) {
        var titleWatcher: TextWatcher? = null
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    /**
     * Collects titles in list order and skips empty ones, so titles "a", "" and "b" give
     * ["a","b"]. An empty list gives "[]".
     */
    fun getOptionsJson():String{

        var listArrangement=ArrayList<String>()
        listArrangement.reverse()

        val list_size = tags.size
        if (list_size > 0) {
            var i = 0
            while (i < list_size) {
                val arrangement = tags[i]
                if (arrangement.title.length > 0) {
                    listArrangement.add(arrangement.title)
                }
                i++
            }
        }
        val optionsArray = listArrangement.toTypedArray()
        val value = Gson().toJson(optionsArray)
        return value

    }

}
