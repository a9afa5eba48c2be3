package api.response.mapper

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.common.Success as ResponseSuccess
import com.torritra.models.meeting.MeetingJoinRequest
import com.torritra.models.meeting.MeetingJoinResponse
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import meeting.MeetingJoinContract

/**
 * Joining or leaving a 1:1 meeting's call; the last join (tokens and slot) is kept in the
 * MeetingsJoin table.
 */
open class MeetingJoinRepository(meetingJoin: MeetingJoinContract) {

    @JvmField
    val dataSource = DataSource(meetingJoin)

    /** The last join is written through the same data source. */
    @JvmField
    val dao = dataSource

    class DataSource(private val meetingJoin: MeetingJoinContract) {
        /** Drops the kept join before a new one is asked for. */
        fun clear() {
            meetingJoin.deleteAll().subscribeOn(Schedulers.io()).subscribe({}, {})
        }

        /** joinType "MEETING_LEAVE" leaves the call; any other value joins it. */
        fun checkIfAttendeeIsBooked(request: Request<MeetingJoinRequest>, joinType: String): Single<CommonResponse<MeetingJoinResponse>> =
            meetingJoin.joinOrLeaveMeeting(request, joinType)

        /** The kept join, in the shape of a fetched answer. */
        fun fetchAttendeeFromDB(): Maybe<CommonResponse<MeetingJoinResponse>> =
            meetingJoin.getMeetingJoin().map { CommonResponse(ResponseSuccess(it), null, null) }

        fun saveMeetingJoin(response: MeetingJoinResponse): Maybe<Long> = meetingJoin.insert(response)
    }

    /** A join as its view model reads it. */
    sealed class MeetingJoinResult {
        object Loading : MeetingJoinResult()

        class Success(@JvmField val commonResponse: CommonResponse<MeetingJoinResponse>) : MeetingJoinResult()

        class Failure(@JvmField val exception: Throwable) : MeetingJoinResult()
    }

    /** A join as ViewModelStateObserver reads it. */
    sealed class Result {
        object Loading : Result()

        class Response(@JvmField val response: CommonResponse<MeetingJoinResponse>) : Result()

        class Data(@JvmField val data: MeetingJoinResponse?) : Result()

        class Success(@JvmField val data: MeetingJoinResponse) : Result()

        class Error(@JvmField val throwable: Throwable) : Result()

        class Failure(@JvmField val throwable: Throwable) : Result()
    }
}
