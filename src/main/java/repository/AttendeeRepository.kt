package repository

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.chat.AttendeeRequest
import com.torritra.models.chat.AttendeeResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import io.reactivex.Single

/**
 * A page of attendees: of the event's people directory or of a session.
 */
class AttendeeRepository(holder: ApiServiceHolder) {

    @JvmField
    val apiService = holder.i as ApiService

    /** type is 1 for a session's attendees and 2 for the people directory. */
    fun getAttendees(request: Request<AttendeeRequest>, type: Int): Single<CommonResponse<AttendeeResponse>> =
        apiService.getAttendees(request, type)

    sealed class State {
        object Loading : State()

        class Loaded(@JvmField val response: CommonResponse<AttendeeResponse>) : State()

        class Failed(@JvmField val throwable: Throwable) : State()
    }
}
