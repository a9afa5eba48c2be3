/*
 * Turns an event-list fetch from EventListSource into a stream of State values.
 */
package api.response.mapper

import app.eventlist.EventListSource
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.event_list.EventListRequest
import com.torritra.models.event_list.EventListResponse
import io.reactivex.Observable

/**
 * The organiser's events: online from the API; the events are kept in the multi_event_list table.
 */
class EventListRepository(@JvmField val dao: EventListSource) {

    /**
     * A failed fetch becomes one State.Error item followed by completion instead of an error
     * signal. No Loading item is emitted first.
     */
    fun getEventList(request: Request<EventListRequest>): Observable<State> =
        dao.fetchEventList(request).toObservable()
            .map<State> { State.Success(it) }
            .onErrorReturn { State.Error(it) }

    sealed class State {
        class Success(@JvmField val response: CommonResponse<EventListResponse>) : State()
        class Error(@JvmField val throwable: Throwable) : State()
    }
}
