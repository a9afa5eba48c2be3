/*
 * Shows a horizontal list of template thumbnails and reports a tapped one to the supplied
 * ThumbSelectionListener. Each bind reads the template's isSelected flag to show or hide the tick
 * and the stroked rounded background. The first cell always shows a bundled placeholder image.
 * Every other cell loads its image from the server as a bitmap through a ThumbBitmapTarget that
 * holds the view holder.
 */
package app.lounge2

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ThumbSelectionListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.feeds.TemplateVo
import databinding.IntroductionImageThumbLayoutBinding

class IntroThumbAdapter(
    var context: Context,
    var templates: ArrayList<TemplateVo>,val listener:ThumbSelectionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ThumbViewHolder(val binding: IntroductionImageThumbLayoutBinding) :
        RecyclerView.ViewHolder(binding.root){
        companion object{
            const val VIEW_TYPE = 0
        }
    }

    override fun getItemCount(): Int {
        return templates.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder=holder as ThumbViewHolder
        // The selected styling and the image are set only while the list has items.
        if(templates.isNotEmpty()){
            val vo=templates[position]
            val roundDrawable=viewHolder.binding.ivThumb
            if(vo.isSelected){
                viewHolder.binding.ivSelected.visibility = View.VISIBLE
                val selectedColor=ContextCompat.getColor(context, R.color.color_transparent)
                val strokeColor=ContextCompat.getColor(context, R.color.appColor)
                // rounded background with a 1px stroke in the app colour
                val shapeDrawable=RoundedDrawable.create(selectedColor, context.resources.getDimension(R.dimen._11sdp), 1, strokeColor, 0)
                // The stroke marks the selected template and has rounded corners of the _11sdp
                // dimension.
                roundDrawable.setBackground(shapeDrawable)
            } else{
                viewHolder.binding.ivSelected.visibility = View.GONE
                // Views are recycled, so an unselected cell must clear the stroke left from an
                // earlier selected binding.
                roundDrawable.setBackground(null)
            }
            // Position 0 shows the bundled placeholder whatever that template's name is.
            if(position==0)
                Glide.with(context).load(R.drawable.bg_placeholder).into(roundDrawable)
            else{
                val requestBuilder:RequestBuilder<Bitmap> = Glide.with(context).asBitmap()
                // The URL is the base URL plus "feed/default/" plus the template name. For a name
                // "a.png" this gives baseUrl + "feed/default/a.png". The bitmap reaches ivThumb
                // only through the target's callback.
                requestBuilder.load(Store.baseUrl+"feed/default/"+vo.name).into(ThumbBitmapTarget(viewHolder))
            }
            roundDrawable.setOnClickListener {
                // The listener receives the position captured at bind time along with its
                // template, so the caller decides which item becomes selected.
                listener.selectItem(position,vo)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val layoutInflater=LayoutInflater.from(context)
        val binding:IntroductionImageThumbLayoutBinding = IntroductionImageThumbLayoutBinding.inflate(layoutInflater,parent,false)
        return ThumbViewHolder(binding)
    }
}
