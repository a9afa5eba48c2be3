/*
 * Shows each string of the list as one chip. Each row inflates item_profile_tag and shows the
 * string at that position, and the list's size is the row count, so an empty list shows no chips.
 */
package home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torritra.exin2022.R

/**
 * Shows a profile's multi-choice field values (interests, tags) as a row of chips.
 */
class TagAdapter(val context: Context, val tags: ArrayList<String>) :
    RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

    class TagViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * The layout's root must be a TextView, because the inflated view is cast to one and becomes
     * the holder's only view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder =
        TagViewHolder(LayoutInflater.from(context).inflate(R.layout.item_profile_tag, parent, false) as TextView)

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.textView.text = tags[position]
    }

    override fun getItemCount(): Int = tags.size
}
