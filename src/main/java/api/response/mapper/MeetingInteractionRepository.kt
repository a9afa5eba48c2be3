package api.response.mapper

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.meeting.CheckLocationResponse
import com.torritra.models.meeting.ListSchedule
import com.torritra.models.meeting.MeetingInteractionRequest
import com.torritra.models.meeting.SetMeetingResponse
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import meeting.MeetingInteractionContract

/**
 * Requesting a meeting (the location check of the chosen time, then the booking) and answering
 * one (accept, decline, cancel), with the booking status kept in the meeting list.
 */
class MeetingInteractionRepository(private val interaction: MeetingInteractionContract) {

    @JvmField
    val dataSource = DataSource(interaction)

    @JvmField
    val meetingApi = MeetingApi(interaction)

    class DataSource(private val interaction: MeetingInteractionContract) {
        fun updateAttendingResponse(request: Request<MeetingInteractionRequest>): Single<CommonResponse<ListSchedule>> =
            interaction.sendMeetingInteraction(request)

        fun updateMeetingBookingStatus(meetingId: String, status: String): Maybe<Int> =
            interaction.updateMeeting(meetingId, status)
    }

    class MeetingApi(private val interaction: MeetingInteractionContract) {
        /** Checks the requested time and place before the meeting is booked. */
        fun setMeeting(request: Request<SetMeetingResponse>): Single<CommonResponse<CheckLocationResponse>> =
            interaction.checkLocation(request)

        /** Books the meeting at url, the endpoint the caller picks. */
        fun bookMeeting(url: String, request: Request<SetMeetingResponse>): Single<CommonResponse<SetMeetingResponse>> =
            interaction.setMeeting(url, request)
    }

    /** Updates the answer to a meeting: Loading, then the answer or the failure. */
    fun checkLocationData(request: Request<MeetingInteractionRequest>): Observable<SetAttendeeMeetingResult> =
        interaction.updateMeetingInteraction(request).toObservable()
            .map<SetAttendeeMeetingResult> { SetAttendeeMeetingResult.Success(it) }
            .onErrorReturn { SetAttendeeMeetingResult.Failure(it) }
            .startWith(SetAttendeeMeetingResult.Loading)

    /** An answer to a meeting as its view model reads it. */
    sealed class SetAttendeeMeetingResult {
        object Loading : SetAttendeeMeetingResult()

        class Success(@JvmField val commonResponse: CommonResponse<ListSchedule>) : SetAttendeeMeetingResult()

        class Failure(@JvmField val exception: Throwable) : SetAttendeeMeetingResult()
    }

    /** The location check as ViewModelStateObserver reads it. */
    sealed class Result {
        object Loading : Result()

        class Response(@JvmField val response: CommonResponse<CheckLocationResponse>) : Result()

        class Success(@JvmField val response: CommonResponse<CheckLocationResponse>) : Result()

        class Error(@JvmField val throwable: Throwable) : Result()
    }

    /** A booking as StateObserver reads it. */
    sealed class MeetingResult {
        object Loading : MeetingResult()

        class Success(@JvmField val response: CommonResponse<SetMeetingResponse>) : MeetingResult()

        class Failure(@JvmField val exception: Throwable) : MeetingResult()
    }

    sealed class MeetingInteractionResult {
        class Success(@JvmField val response: CommonResponse<ListSchedule>) : MeetingInteractionResult()
    }

    sealed class ActionResult {
        class Failure(@JvmField val throwable: Throwable) : ActionResult()
    }
}
