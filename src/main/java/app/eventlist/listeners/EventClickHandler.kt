/*
 * Handles the two-argument click callback from the event list by the click type. One type opens
 * the device calendar's event editor, prefilled for the event. The other shows the activity's
 * progress bar, stores the event on the activity and asks the activity to load its state. Any
 * other type does nothing.
 */
package app.eventlist.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.CalendarContract
import android.widget.Toast
import com.torritra.exin2022.R
import com.torritra.models.event_list.EventListItem
import com.torritra.ui.activity.event_list.EventListActivity
import com.torritra.ui.adapters.event_list.AllEventsAdapter
import kotlin.jvm.internal.Lambda
import app.network.ViewFactory

class EventClickHandler(private val activity: EventListActivity) : Lambda<Unit>(2), (EventListItem, AllEventsAdapter.ClickType) -> Unit {

    override fun invoke(selectedEvent: EventListItem, clickType: AllEventsAdapter.ClickType) {
        // The calendar app receives an ACTION_EDIT intent with the event MIME type, start and end
        // times in milliseconds, an all-day flag and a yearly recurrence rule.
        if (clickType == AllEventsAdapter.ClickType.ADD_EVENT_TO_CALENDER) {

            try {
                val intent = Intent(Intent.ACTION_EDIT)
                intent.type = "vnd.android.cursor.item/event"
                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, selectedEvent.startTimeMilli)
                intent.putExtra(CalendarContract.Events.ALL_DAY, true)
                intent.putExtra(CalendarContract.Events.RRULE, "FREQ=YEARLY")
                intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, selectedEvent.endTimeMilli)
                intent.putExtra(CalendarContract.Events.TITLE, selectedEvent.name)
                activity.startActivity(intent)
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Only a missing calendar app shows a toast, and only when the string resource is
                // non-empty; other exceptions are just printed.
                if (ex is ActivityNotFoundException) {
                    val text = activity.getString(R.string.CALENDAR_APP_NOT_FOUND)
                    if (text.isNotEmpty()) {
                        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else if (clickType == AllEventsAdapter.ClickType.NAVIGATE_TO_NEXT) {
            val pb = activity.binding.eventListProgressBar
            ViewFactory.makeVisible(pb)

            // selectedEvent is stored before the id check, so a null id still records the
            // selection and returns without calling loadStateCall.
            activity.selectedEvent = selectedEvent
            val event_id = selectedEvent.id ?: return
            activity.loadStateCall(activity, ViewFactory.isNetworkConnected(activity), event_id.toInt(), cameFrom = "EventListActivity")
        }
    }
}
