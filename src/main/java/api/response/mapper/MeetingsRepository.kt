package api.response.mapper

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.common.Success as ResponseSuccess
import com.torritra.models.meeting.MeetingRequest
import com.torritra.models.meeting.MeetingResponse
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import meeting.MeetingContract

/**
 * My meetings: fetched from the server and kept in the Meetings table for offline reading.
 */
class MeetingsRepository(meetings: MeetingContract) {

    @JvmField
    val dataSource = DataSource(meetings)

    /** The kept list is written through the same data source. */
    @JvmField
    val meetingsRepository = dataSource

    class DataSource(private val meetings: MeetingContract) {
        /** Drops the kept meetings before a fresh list is asked for. */
        fun clearMeetings() {
            meetings.deleteAll().subscribeOn(Schedulers.io()).subscribe({}, {})
        }

        fun fetchMeetings(request: Request<MeetingRequest>): Single<CommonResponse<MeetingResponse>> =
            meetings.fetchMeetings(request).flatMap { response ->
                val data = response.success?.data
                if (data == null) Single.just(response)
                else cacheMeetings(data).defaultIfEmpty(0L).toSingle().map { response }
            }

        /** The kept meetings, in the shape of a fetched answer. */
        fun fetchMeetingsFromDB(): Maybe<CommonResponse<MeetingResponse>> =
            meetings.getMeeting().map { CommonResponse(ResponseSuccess(it), null, null) }

        fun cacheMeetings(response: MeetingResponse): Maybe<Long> = meetings.insert(response)
    }

    /** The meeting list as its view model reads it. */
    sealed class MeetingsResult {
        object Loading : MeetingsResult()

        class Success(@JvmField val commonResponse: CommonResponse<MeetingResponse>) : MeetingsResult()

        class Failure(@JvmField val exception: Throwable) : MeetingsResult()
    }

    /** The meeting list as ViewModelResultConsumer reads it. */
    sealed class MeetingResult {
        object Loading : MeetingResult()

        class Success(@JvmField val value: CommonResponse<MeetingResponse>) : MeetingResult()

        class Data(@JvmField val value: MeetingResponse?) : MeetingResult()

        class Error(@JvmField val throwable: Throwable) : MeetingResult()
    }
}
