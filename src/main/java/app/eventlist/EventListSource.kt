package app.eventlist

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.event_list.EventListItem
import com.torritra.models.event_list.EventListRequest
import com.torritra.models.event_list.EventListResponse
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * The event list: fetched from the API, kept in the multi_event_list table.
 */
interface EventListSource {
    fun getEventItem(id: Int): Maybe<EventListItem>

    fun getEventItems(allTypes: List<Int>): Maybe<List<EventListItem>>

    fun saveEventItems(eventListItemList: List<EventListItem>): Maybe<List<Long>>

    fun fetchEventList(request: Request<EventListRequest>): Single<CommonResponse<EventListResponse>>

    /** Stores the events on the calling thread. */
    fun saveEvents(events: List<EventListItem>) {
        saveEventItems(events).blockingGet()
    }
}
