/*
 * A RecyclerView adapter for ongoing events: each row shows name, address, a start–end date line
 * and a banner image loaded through Glide. items may be null, which counts as an empty list.
 * events is a read-only alias for the same reference. Taps pass the bound item to onItemClick.
 */
package ui.events

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.DateHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.event_list.EventListItem
import databinding.ItemOngoingEventBinding

class OngoingEventAdapter(var context:Context,val onItemClick: (item: EventListItem) -> Unit) : RecyclerView.Adapter<OngoingEventAdapter.OngoingEventViewHolder>() {

    var items : MutableList<EventListItem>? = mutableListOf<EventListItem>()

    /** The name the event list's response observer gives items. */
    val events: MutableList<EventListItem>?
        get() = items

    /**
     * A null list yields zero rows, so onBindViewHolder is never called for it.
     */
    override fun getItemCount() = items?.size ?:0

    override fun onBindViewHolder(holder: OngoingEventViewHolder, position: Int) {
        with(holder.binding) {
            tvEventName.text = items?.get(position)?.name
            tvEventAddress.text = items?.get(position)?.address
            // Start and end are formatted separately and joined with " - ", and a null time falls
            // back to 0L. The two calls differ only in the final flag.
            val currDate = DateHelper.formatDayWithOrdinal(items?.get(position)?.startTimeMilli?:0L,context,false) +" - "+
                    DateHelper.formatDayWithOrdinal(items?.get(position)?.endTimeMilli?:0L,context,true)
            tvEventDate.text = currDate
            // Kotlin concatenation writes a null organiserId or bannerImage as the text "null".
            // For example, organiserId 7 and bannerImage "b.jpg" give IMAGE_BASE_URL +
            // "banner/community_banner/7/1036/b.jpg".
            val imgUrl = Store.IMAGE_BASE_URL+"banner/community_banner/" + items?.get(position)?.organiserId + "/" + 1036 + "/" + items?.get(position)?.bannerImage
            // The same cover drawable shows while loading and when the load fails.
            Glide.with(context)
                .applyDefaultRequestOptions(RequestOptions()
                    .placeholder(R.drawable.ic_event_list_cover)
                    .error(R.drawable.ic_event_list_cover))
                .asBitmap()
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(ivEventBanner)

            layoutEvent.setOnClickListener {
                // The !! throws if items is null or holds null when the row is clicked.
                onItemClick(items?.get(position)!!)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OngoingEventViewHolder(
        ItemOngoingEventBinding.inflate(LayoutInflater.from(context), parent, false)
    )

    class OngoingEventViewHolder(val binding: ItemOngoingEventBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }
}
