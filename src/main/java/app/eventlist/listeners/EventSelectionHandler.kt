/*
 * On a one-argument event selection, shows the activity's progress bar and records the event. Only
 * when the event has an id does it call loadStateCall with the current network state and the id
 * converted by toInt().
 */
package app.eventlist.listeners

import com.torritra.models.event_list.EventListItem
import com.torritra.ui.activity.event_list.EventListActivity
import kotlin.jvm.internal.Lambda
import app.network.ViewFactory

class EventSelectionHandler(private val activity: EventListActivity) : Lambda<Unit>(1), (EventListItem) -> Unit {

    override fun invoke(selectedEvent: EventListItem) {
        val pb = activity.binding.eventListProgressBar
        ViewFactory.makeVisible(pb)

        activity.selectedEvent = selectedEvent
        val event_id = selectedEvent.id ?: return
        activity.loadStateCall(activity, ViewFactory.isNetworkConnected(activity), event_id.toInt(), cameFrom = "EventListActivity")
    }
}
