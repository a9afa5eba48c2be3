/*
 * Shows a row of picture cells in which the first position and the last position are add-picture
 * cells, while every position in between shows a thumbnail loaded with Glide from the picture's
 * path. Taps go to the optional ActivityResultHandler: a thumbnail reports its picture, and the
 * first and last cells ask to add a picture. With a null handler, taps do nothing.
 */
package app.lounge2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.result.ActivityResultHandler
import com.bumptech.glide.Glide
import com.torritra.models.GalleryPicture
import databinding.AddImageRowItemBinding

class GalleryAdapter(
    private var context: Context,
    thumbs: ArrayList<GalleryPicture>,
    private var listener: ActivityResultHandler?,
    private var isEditable: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var thumbs: ArrayList<GalleryPicture> = ArrayList()

    /**
     * The adapter keeps the caller's list itself, not a copy, so changes the caller makes to it
     * show up after a notify call.
     */
    init {
        this.thumbs = thumbs
    }

    override fun getItemCount(): Int {
        return thumbs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as GalleryViewHolder
        if (!thumbs.isNullOrEmpty()) {
            val thumb = thumbs[position]

            // Each branch makes exactly one of firstItem, middleItem and lastItem visible, because
            // recycled holders keep their old visibility. With 3 items, position 0 is first, 2 is
            // last and 1 is a thumbnail; with 1 item, position 0 is checked first, so only the add
            // cell shows.
            if (position == 0) {
                vh.binding.lastItem.visibility = View.GONE
                vh.binding.middleItem.visibility = View.GONE
                    vh.binding.firstItem.visibility =View.VISIBLE

            } else if (position == thumbs.size - 1) {
                vh.binding.firstItem.visibility = View.GONE
                vh.binding.middleItem.visibility = View.GONE
                    vh.binding.lastItem.visibility = View.VISIBLE
                    vh.binding.overlay.visibility =View.VISIBLE

            } else {
                vh.binding.firstItem.visibility = View.GONE
                vh.binding.lastItem.visibility = View.GONE
                    vh.binding.middleItem.visibility = View.VISIBLE
                    vh.binding.thumb.visibility = View.VISIBLE
                    // Only middle cells load an image; first and last cells show no picture.
                    Glide.with(context).load(thumb.path).into(vh.binding.thumb)

            }

            // Listeners are set again on every bind so they capture the picture at the current
            // position, not the one from the holder's previous use.
            vh.binding.thumb.setOnClickListener {
                listener?.onPictureClick(thumb)
            }
            vh.binding.firstItem.setOnClickListener { listener?.onAddPictureClick() }
            vh.binding.lastItem.setOnClickListener { listener?.onAddPictureClick() }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GalleryViewHolder(
           AddImageRowItemBinding.inflate(
               LayoutInflater.from(context), parent, false)
            )
        }

    class GalleryViewHolder(val binding: AddImageRowItemBinding) : RecyclerView.ViewHolder(binding.root){
        companion object {
            const val viewType = 0
        }
    }
}
