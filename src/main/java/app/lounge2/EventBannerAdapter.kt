/*
 * Shows a list of event banners as images loaded from the server, one row per banner, and hands
 * each tap to a ClickDispatcher along with this adapter, the banner and its holder. Rows are
 * inflated once through data binding, and each rebind to a position replaces the image and the
 * click listener.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.AppPrefs
import app.observers.ClickDispatcher
import com.bumptech.glide.Glide
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.eventbanner.EventBannerItem
import config.EventIdProvider
import databinding.EventBannerItemBinding

class EventBannerAdapter (
    val activity: Activity,
    val context: Context,
    private val eventBanners: List<EventBannerItem>,
    private var selectedPosition: Int?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The banners and the signed-in attendee's id, as the tap handler reads them. */
    val banners get() = eventBanners
    /**
     * Reads the stored int under "HOST_ID" and falls back to 0 when none is stored. It is null
     * when AppPrefs.getInstance returns null, and it is read anew on every access.
     */
    val userId get() = AppPrefs.getInstance(context)?.getInt("HOST_ID", 0)

    override fun getItemCount(): Int {
        return eventBanners.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BannerViewHolder
        val currentItem = eventBanners[position]

        with(holder.binding) {
            // The URL joins the base URL, a banner path, the current event id, a fixed segment and
            // the banner's file name, and Glide loads it into the row's image view.
            Glide.with(context)
                .load(
                    Store.baseUrl + "banner/community_banner/" + EventIdProvider.eventId + "/1036/" + currentItem.imgFileName
                )
                .into(imgBanner)

            // A new listener is set on every bind, so a recycled row never fires for the banner it
            // showed before.
            imgBanner.setOnClickListener(ClickDispatcher(this@EventBannerAdapter, currentItem, holder))
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: EventBannerItemBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.layout_reception_eventbanner,
                parent,
                false
            )
        return BannerViewHolder(binding)
    }

    class BannerViewHolder(viewBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        lateinit var binding: EventBannerItemBinding

        companion object {
            val viewType = 0
        }

        init {
            binding = viewBinding as EventBannerItemBinding
        }
    }
}
