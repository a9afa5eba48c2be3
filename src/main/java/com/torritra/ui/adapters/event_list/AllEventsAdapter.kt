/*
 * Binds each EventListItem to a card showing its name, a date range and a banner, with two tap
 * targets. The screen sets events and eventListType directly. This adapter never calls notify, so
 * the caller must refresh it after changing either one.
 */
package com.torritra.ui.adapters.event_list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.DateHelper
import com.bumptech.glide.Glide
import com.torritra.di.Store
import com.torritra.enumeration.EventListType
import com.torritra.exin2022.R
import com.torritra.models.event_list.EventListItem
import databinding.ItemAllEventBinding

/**
 * The event list's main list. A tap on a row passes its event with NAVIGATE_TO_NEXT; the calendar
 * link (hidden for past events) passes it with ADD_EVENT_TO_CALENDER.
 */
class AllEventsAdapter(
    var context: Context,
    val onItemClick: (item: EventListItem, clickType: ClickType) -> Unit
) : RecyclerView.Adapter<AllEventsAdapter.AllEventViewHolder>() {

    enum class ClickType { ADD_EVENT_TO_CALENDER, NAVIGATE_TO_NEXT }

    /**
     * Rows are read by index from this list at bind time. Replacing or mutating it without
     * notifying the adapter leaves the rows out of step with the data.
     */
    var events: MutableList<EventListItem>? = mutableListOf()
    var eventListType = EventListType.ALL

    override fun getItemCount() = events?.size ?: 0

    override fun onBindViewHolder(holder: AllEventViewHolder, position: Int) {
        val item = events?.get(position) ?: return
        with(holder.binding) {
            tvEventName.text = item.name
            // A missing start or end time falls back to 0L, so that end of the range is formatted
            // from epoch time rather than left out.
            tvEventDate.text = DateHelper.formatDayWithOrdinal(item.startTimeMilli ?: 0L, context, false) + " - " +
                DateHelper.formatDayWithOrdinal(item.endTimeMilli ?: 0L, context, true)
            // The banner URL is joined from the image base URL, the organiser id and the banner
            // file name. The cover drawable shows while the image loads and if the load fails.
            Glide.with(context)
                .load(Store.IMAGE_BASE_URL + "banner/community_banner/" + item.organiserId + "/" + 1036 + "/" + item.bannerImage)
                .placeholder(R.drawable.ic_event_list_cover)
                .error(R.drawable.ic_event_list_cover)
                .into(ivEventBanner)
            // Visibility is set in both cases because a recycled card may still carry the state of
            // an ENDED row.
            tvAddToCalendar.visibility = if (eventListType == EventListType.ENDED) View.GONE else View.VISIBLE
            tvAddToCalendar.setOnClickListener { onItemClick(item, ClickType.ADD_EVENT_TO_CALENDER) }
            layoutEvent.setOnClickListener { onItemClick(item, ClickType.NAVIGATE_TO_NEXT) }
        }
    }

    /**
     * The layout is inflated with the adapter's context rather than the parent's, so it takes the
     * theme of the context passed in.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AllEventViewHolder(
        ItemAllEventBinding.inflate(LayoutInflater.from(context), parent, false)
    )

    class AllEventViewHolder(val binding: ItemAllEventBinding) : RecyclerView.ViewHolder(binding.root)
}
