package api.response.mapper

import com.torritra.models.common.CommonResponse
import com.torritra.models.usermeeting.UserMeetingResponse
import meeting.UserMeetingRepository

/**
 * The meeting screens' use of UserMeetingRepository, with the states of a meeting load.
 */
class UserMeetingUseCase(@JvmField val repository: UserMeetingRepository) {

    sealed class Result {
        object Loading : Result()

        class Success(@JvmField val data: CommonResponse<UserMeetingResponse>) : Result()

        class Error(@JvmField val throwable: Throwable) : Result()

        class Failure(@JvmField val throwable: Throwable) : Result()
    }
}
