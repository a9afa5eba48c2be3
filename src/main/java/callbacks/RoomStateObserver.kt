/*
 * Turns each RoomResult of a room list request into room view model updates. The request's
 * showLive flag picks the target fields for every state. Success and Data both end as a
 * CommonResponse on the same field, and Failure ends as an Error.
 */
package callbacks

import api.response.mapper.RoomUseCase
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.common.Success
import com.torritra.models.error.Error
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.viewmodels.room.RoomViewModel
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Posts a room list load to the room view model. A load of live rooms (showLive "YES") goes to
 * roomsResult and roomError, and a fetched live list is kept for offline reading; any other load
 * goes to roomsRefreshResult and roomsError.
 */
class RoomStateObserver(
    private val request: Request<RoomRequest>,
    private val viewModel: RoomViewModel
) : Consumer<RoomUseCase.RoomResult> {

    override fun accept(state: RoomUseCase.RoomResult) {
        // Compared ignoring case, so "yes" also counts as live. If the payload, its data or
        // showLive is null, the call on the null String? returns false, and the load is treated as
        // not live.
        val live = request.payload?.data?.showLive.equals("YES", ignoreCase = true)
        when (state) {
            is RoomUseCase.RoomResult.Loading -> viewModel.loading.value = true
            is RoomUseCase.RoomResult.Success -> {
                val rooms = state.response.success?.data
                if (live && state.response.error == null && rooms != null) {
                    // Runs on the io scheduler with empty handlers, so a failed save is dropped
                    // and the LiveData update below does not wait for it.
                    viewModel.roomUseCase.repository.saveRooms(rooms).subscribeOn(Schedulers.io()).subscribe({ }, { })
                }
                (if (live) viewModel.roomsResult else viewModel.roomsRefreshResult).value = state.response
            }
            is RoomUseCase.RoomResult.Data -> {
                // Rows already at hand are wrapped as the success part of a CommonResponse, with
                // the other two arguments null, so observers read them like a fetched answer.
                val response = CommonResponse(Success(state.data), null, null)
                (if (live) viewModel.roomsResult else viewModel.roomsRefreshResult).value = response
            }
            is RoomUseCase.RoomResult.Failure -> {
                // An HTTP failure keeps its status code as text and its message. Any other
                // Exception gets a blank code.
                val error = Error()
                val throwable = state.throwable
                if (throwable is HttpException) {
                    error.code = throwable.code().toString()
                    error.message = throwable.message()
                } else if (throwable is Exception) {
                    error.code = ""
                    error.message = throwable.message
                }
                (if (live) viewModel.roomError else viewModel.roomsError).value = error
            }
        }
    }
}
