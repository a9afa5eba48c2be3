/*
 * Shows a list of selectable tags as rounded chips and reports each tap to a ContestTypeListener
 * with the row position and tag. Each bind styles the chip from tag.isSelected. Selected rows show
 * a check icon and use the accent colour for text and border, while other rows hide the icon and
 * use the primary font colour. The adapter never changes isSelected itself, so a chip's look
 * changes only when its tag is updated and the row is rebound.
 */
package contest.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.recyclerview.widget.RecyclerView
import com.torritra.exin2022.R
import com.torritra.models.Tags
import databinding.TagRowBinding
import listeners.ContestTypeListener
import app.theme.ThemeColors as ColorResolver

class TagAdapter(
     var context: Context,
    var tags :  ArrayList<Tags>,
    val listener : ContestTypeListener
) :
    RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

    class TagViewHolder(val binding: TagRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Same as RecyclerView's default view type, since getItemViewType is not overridden
             * here.
             */
            const val viewType = 0
        }
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        if(tags.isNotEmpty()) {
            val tag = tags[position]
            holder.binding.tagTitle.text = tag.title
            if(tag.isSelected)
            {
                holder.binding.checkIcon.visibility= View.VISIBLE
                // Colours are looked up by the name held in a string resource, not by a colour
                // resource id.
                holder.binding.tagTitle.setTextColor(ColorResolver.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)))
                holder.binding.checkIcon.setImageResource(R.drawable.ic_check_blue)
                // Both states pass the same dimensions to RoundedDrawable.a and differ only in the colour.
                holder.binding.tagLayout.background=RoundedDrawable.create(
                    0,context.resources.getDimension(R.dimen._100sdp)
                    ,context.resources.getDimension(R.dimen._1sdp).toInt(),
                    ColorResolver.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)),0)
            }else{
                // Both branches set the icon, text colour and background, so a recycled row keeps
                // nothing of its previous tag.
                holder.binding.checkIcon.visibility= View.GONE
                holder.binding.tagTitle.setTextColor(ColorResolver.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_FONT_COLOR)))
                holder.binding.tagLayout.background=RoundedDrawable.create(
                    0,context.resources.getDimension(R.dimen._100sdp)
                    ,context.resources.getDimension(R.dimen._1sdp).toInt(),
                    ColorResolver.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_FONT_COLOR)),0
                )
            }

            holder.binding.tagLayout.setOnClickListener {
                // The position passed is the one captured at bind time.
                this@TagAdapter.listener.onClick(position,tag)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding = TagRowBinding.inflate(layoutInflater, parent, false)
        return TagViewHolder(binding)
    }
}
