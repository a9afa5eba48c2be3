/*
 * Lists video thumbnails in a RecyclerView. onCreateViewHolder inflates a video tile binding.
 * onBindViewHolder sets two LargeBoothClickListeners, then loads the row's thumbnail with Glide,
 * or clears the image when the row has none. Each listener gets this adapter and the row position,
 * so click handling depends on the position being current at bind time.
 */
package app.dorterex.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.dorteRex.ProductVideoModel
import config.EventIdProvider
import databinding.VideoItemBinding

class VideoAdapter(
    val arrayProductVideo: ArrayList<ProductVideoModel>,
    val activity: Activity,
    val context: Context,
    s: String,
    var columnCount: Int
) : RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {
    inner class VideoViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The cast holds only for a VideoItemBinding, which onCreateViewHolder always supplies.
         */
        var binding: VideoItemBinding? = binding as VideoItemBinding
    }

    override fun getItemCount(): Int = arrayProductVideo.size

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        // Each row gets two listeners: the video area gets flag 0 and the whole item gets flag 1.
        // A tap inside videoLayout goes to that view's own listener.
        holder.binding!!.videoLayout.setOnClickListener(LargeBoothClickListener(this, position, 0))
        holder.itemView.setOnClickListener(LargeBoothClickListener(this, position, 1))

        // A URL is built only for a non-null, non-empty name. For example, event 7 and clip.png
        // give baseUrl + exhibitor/thumbForVideos/7/clip.png.
        if (arrayProductVideo[position].thumb != null && arrayProductVideo[position].thumb!!.isNotEmpty()) {
            Glide.with(context)
                .load(
                    Store.baseUrl+ "exhibitor/thumbForVideos/"+EventIdProvider.eventId+"/"+ arrayProductVideo[position].thumb)
                .into(holder.binding!!.videoThumbnail)
        } else {
            // Clearing cancels any load still pending for this recycled view and drops its old
            // picture, so a row without a thumbnail does not show an earlier row's image.
            Glide.with(context).clear(holder.binding!!.videoThumbnail)
            holder.binding!!.videoThumbnail.setImageDrawable(null)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<VideoItemBinding>(
                inflater,
                R.layout.item_virtual_booth_view_profile_video,
                null,
                false
            )
        return VideoViewHolder(binding)
    }
}
