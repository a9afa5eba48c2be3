/*
 * Declares the calls for asking for and answering a meeting. Four of them return a Single with one
 * CommonResponse, and updateMeeting returns a Maybe of an Int keyed by event id and user id.
 */
package meeting

import io.reactivex.Maybe
import io.reactivex.Single
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.meeting.CheckLocationResponse
import com.torritra.models.meeting.ListSchedule
import com.torritra.models.meeting.MeetingInteractionRequest
import com.torritra.models.meeting.SetMeetingResponse

/**
 * Requesting a meeting and answering one: location check, booking, accept or decline.
 */
interface MeetingInteractionContract {
    /**
     * checkLocation and setMeeting take the same request type, so one built
     * Request<SetMeetingResponse> can serve both.
     */
    fun checkLocation(request: Request<SetMeetingResponse>): Single<CommonResponse<CheckLocationResponse>>

    /**
     * Unlike checkLocation, the caller passes a url string along with the request.
     */
    fun setMeeting(url: String, request: Request<SetMeetingResponse>): Single<CommonResponse<SetMeetingResponse>>

    fun updateMeeting(eventId: String, userId: String): Maybe<Int>

    /**
     * updateMeetingInteraction and sendMeetingInteraction take and return the same types, so one
     * result handler can read either.
     */
    fun updateMeetingInteraction(request: Request<MeetingInteractionRequest>): Single<CommonResponse<ListSchedule>>

    fun sendMeetingInteraction(request: Request<MeetingInteractionRequest>): Single<CommonResponse<ListSchedule>>
}
