/*
 * A RecyclerView adapter for the logged-in event list: each row shows the event name, an outline
 * if its id equals selectedEventId, and either a remote logo or a short date text. Callers fill
 * items directly and pass the click callback. Changing selectedEventId or the list only shows on
 * screen once rows are rebound.
 */
package ui.events

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.recyclerview.widget.RecyclerView
import app.theme.ThemeColors
import app.ui.DateHelper
import app.network.makeGone
import app.network.makeVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.event_list.EventListItem
import databinding.ItemLoggedInEventBinding

class LoggedInEventAdapter(
    var context: Context,
    var selectedEventId: Int,
    val onItemClick: (item: EventListItem) -> Unit) : RecyclerView.Adapter<LoggedInEventAdapter.LoggedInEventViewHolder>() {

    /**
     * Public and mutable; nothing here calls a notify method, so whoever edits it must notify the
     * adapter.
     */
    @JvmField val items = mutableListOf<EventListItem>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: LoggedInEventViewHolder, position: Int) {
        with(holder.binding) {
            // Rows are recycled, so the else branch must clear the background; without it an
            // outline from an earlier bind would stay on an unselected event.
            if (items[position].id == selectedEventId) {
                // Highlight the selected event with an accent-coloured outline
                layoutEvent.background = RoundedDrawable.create(
                    ThemeColors.resolveColorWithDefaults(
                        context, context.getString(
                            R.string.MAIN_BACKGROUND_COLOR)),
                    3f,
                    1,
                    ThemeColors.resolveColorWithDefaults(context, context.getString(
        R.string.ACCENT_COLOR)),
                    0
                )
            } else {
                layoutEvent.background = null
            }
            if (items[position].logoImage != null) {
                ivEventLogo.makeVisible()
                tvEventLogoText.makeGone()
                // For example, organiserId 12 and logoImage "a.png" give IMAGE_BASE_URL +
                // "logo/12/300/a.png".
                val imgUrl = Store.IMAGE_BASE_URL+"logo/" + items[position].organiserId + "/" + 300 + "/" + items[position].logoImage
                Glide.with(context)
                    .asBitmap()
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(ivEventLogo)
            } else {
                ivEventLogo.makeGone()
                tvEventLogoText.makeVisible()
                // A missing start time becomes 0L. Only the first two characters of the formatted
                // date are kept, so the formatter must return at least two characters or substring
                // throws.
                val currDate = DateHelper.formatDateWithOrdinal(items[position].startTimeMilli?:0L,context).substring(0,2)
                tvEventLogoText.text =currDate
            }

            tvEventName.text = items[position].name
            // The click reads items at the position captured during this bind, at the time of the
            // click.
            layoutEvent.setOnClickListener {
                onItemClick(items[position])
            }
        }
    }

    /**
     * Inflates with the adapter's context and attachToRoot false, because RecyclerView attaches
     * the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LoggedInEventViewHolder(
        ItemLoggedInEventBinding.inflate(LayoutInflater.from(context), parent, false)
    )

    class LoggedInEventViewHolder(val binding: ItemLoggedInEventBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }
}
