/*
 * Shows a list of product videos in a RecyclerView, one row per ProductVideoModel.
 * onCreateViewHolder inflates a ProductVideoItemBinding and wraps it in a VideoViewHolder.
 * onBindViewHolder then fills the caption, type and thumbnail for the item at that position, and
 * attaches click listeners built from this adapter and that position. productVideos is the list
 * passed to the constructor, and getItemCount reads its size, so the row count follows that list.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ItemClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import config.EventIdProvider
import databinding.ProductVideoItemBinding
import com.torritra.di.Store
import weldetec.WeldeTecProductVideosFragment
import com.torritra.exin2022.R
import com.torritra.models.weldetec.ExhibitorResponse
import com.torritra.models.dorteRex.ProductVideoModel

/*
* Adapter for the Product Video  Recycler view
* */
class ProductVideoAdapter(
    productVideoList: ArrayList<ProductVideoModel>,
    @JvmField val context: Context,
    exhibitorResponse: ExhibitorResponse,
    fragment: WeldeTecProductVideosFragment?,
    listener: VideoActionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned in init to the constructor's list object itself, so later changes to that list are
     * what onBindViewHolder and getItemCount read.
     */
    @JvmField var productVideos: ArrayList<ProductVideoModel>
    /**
     * init sets both listener and backupListener to the constructor's listener, and either may be
     * null.
     */
    var listener: VideoActionListener?
    var backupListener: VideoActionListener?
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ProductVideoItemBinding.inflate(inflater)
        return VideoViewHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates VideoViewHolder, so this cast holds for every
        // holder bound here.
        val viewHolder = holder as VideoViewHolder
        val videoBinding: ProductVideoItemBinding = holder.binding
        // The play icon and the row root pass the same two arguments in opposite order, so each
        // call resolves to a different ProductVideoClickListener constructor. Keep each order as
        // it is.
        videoBinding.videoPlay.setOnClickListener( ProductVideoClickListener(this@ProductVideoAdapter, position))
        // Caption and type are each set to an empty string when missing, so a recycled row never
        // keeps text from the item it showed before.
        if (null != productVideos[position].caption && productVideos[position].caption!!.isNotEmpty()) {
            (videoBinding.videoCaption
                .setText(productVideos[position].caption))
        } else {
            videoBinding.videoCaption.setText("")
        }
        if (null != productVideos[position].type && productVideos[position].type!!.isNotEmpty()) {
            (videoBinding.
            videoType
                .setText(productVideos[position].type))
        } else {
            videoBinding.videoType.setText("")
        }
        // Stays empty unless thumb is set. For a thumb of "a.jpg" the URL becomes
        // Store.imageBaseUrl, then "exhibitor/thumbForVideos/", then the current event id, then
        // "/a.jpg".
        var videoThumbUrl: String = ""
        if (null != productVideos[position].thumb && productVideos[position].thumb!!.isNotEmpty()) {
            videoThumbUrl = Store.imageBaseUrl + "exhibitor/thumbForVideos/" + EventIdProvider.eventId + "/" + productVideos[position].thumb
        }

        // The thumbnail request is built and sent into videoThumb again on every bind, so a
        // recycled row gets the image for its new item.
        val thumbImageRequest: RequestBuilder<Drawable> = Glide.with(context).load(videoThumbUrl)
        thumbImageRequest.into(videoBinding.videoThumb)
        videoBinding.root.setOnClickListener( ProductVideoClickListener(position,this@ProductVideoAdapter))

        // Unlike the two listeners above, the delete icon's listener also receives the holder
        // along with the position.
        videoBinding.videoDeleteIcon.setOnClickListener( ItemClickListener(this@ProductVideoAdapter, viewHolder, position))

    }

    override fun getItemCount(): Int {
        return productVideos.size
    }


    inner class VideoViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: ProductVideoItemBinding

        init {
            this.binding = binding as ProductVideoItemBinding
        }
    }


    // IMPLEMENT UI LISTENER INTERFACE
    interface VideoActionListener {
        /**
         * Takes a boolean flag and a row position. Nothing in this adapter calls it; the adapter
         * only stores the listener.
         */
        fun onVideoAction(flag: Boolean, position: Int)
    }

    init{
        this.productVideos = productVideoList
        this.listener= listener
        this.backupListener = listener
    }
}
