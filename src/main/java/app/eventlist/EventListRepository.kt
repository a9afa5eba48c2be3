/*
 * Serves event items by passing local reads and saves straight to the EventListDao. It fetches the
 * event list from the network through the ApiService stored in the ApiServiceHolder.
 */
package app.eventlist

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import io.reactivex.Single
import app.db.EventListDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.event_list.EventListItem
import com.torritra.models.event_list.EventListRequest
import com.torritra.models.event_list.EventListResponse

class EventListRepository(
    private val viewModel: ApiServiceHolder,
    private val dataSource: EventListDao
) : EventListSource {
    override fun getEventItem(id: Int) = dataSource.getEventItem(id)

    override fun getEventItems(allTypes: List<Int>) = dataSource.getEventItems(allTypes)

    override fun saveEventItems(eventListItemList: List<EventListItem>) =
        dataSource.insertEventItems(eventListItemList)

    override fun fetchEventList(request: Request<EventListRequest>): Single<CommonResponse<EventListResponse>> {
        // The holder's i field must hold an ApiService, or this cast throws.
        return (viewModel.i as ApiService).fetchEventList(request)
    }

}
