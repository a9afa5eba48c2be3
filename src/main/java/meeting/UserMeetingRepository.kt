package meeting

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.usermeeting.UserMeetingResponse

/**
 * One meeting by its id (ApiService.getUserMeeting), as the meeting screens open it.
 */
class UserMeetingRepository(holder: ApiServiceHolder) {

    @JvmField
    val service = holder.i as ApiService

    sealed class State {
        object Loading : State()

        class Success(@JvmField val response: CommonResponse<UserMeetingResponse>) : State()

        class Error(@JvmField val throwable: Throwable) : State()
    }
}
