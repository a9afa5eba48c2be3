package app.db

import com.torritra.models.event_list.EventListItem
import io.reactivex.Maybe

/**
 * Cached event list of the multi-event start (table multi_event_list).
 */
interface EventListDao {
    fun getEventItem(id: Int): Maybe<EventListItem>

    fun getEventItems(allTypes: List<Int>): Maybe<List<EventListItem>>

    fun insertEventItems(eventListItemList: List<EventListItem>): Maybe<List<Long>>
}
