/*
 * Implements MeetingInteractionContract by handing each call on unchanged. Network calls go to the
 * ApiService held in au, and the meeting update goes to the DAO in auu. The holder's i is cast to
 * ApiService on every network call, so the cast throws if it holds any other type. Requests and
 * results are neither checked nor transformed here, so callers choose threads, subscribe and
 * handle errors.
 */
package meeting

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import db.MeetingDao as ApplicationDb
import io.reactivex.Maybe
import io.reactivex.Single
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.meeting.CheckLocationResponse
import com.torritra.models.meeting.ListSchedule
import com.torritra.models.meeting.MeetingInteractionRequest
import com.torritra.models.meeting.SetMeetingResponse

class MeetingInteractionRepository(val au: ApiServiceHolder,
                                   val auu: ApplicationDb) : MeetingInteractionContract {

    /**
     * Uses the same request type as setMeeting, so one SetMeetingResponse payload can serve both
     * calls.
     */
    override fun checkLocation(request: Request<SetMeetingResponse>): Single<CommonResponse<CheckLocationResponse>> {
       return (au.i as ApiService).checkLocation(request)
    }

    /**
     * url is passed on unchanged alongside the request.
     */
    override fun setMeeting(
        url: String,
        request: Request<SetMeetingResponse>
    ): Single<CommonResponse<SetMeetingResponse>> {
        return (au.i as ApiService).setMeeting(url,
            request
        )
    }

    override fun updateMeeting(
        eventId: String,
        userId: String
    ): Maybe<Int> {
        // This is a local database update, returning Maybe rather than the Single that the network
        // calls return.
        return auu.updateMeeting(eventId, userId)
    }

    /**
     * Takes the same request and response types as sendMeetingInteraction and differs only in the
     * ApiService method called.
     */
    override fun updateMeetingInteraction(request: Request<MeetingInteractionRequest>): Single<CommonResponse<ListSchedule>> {
        return (au.i as ApiService).updateMeetingInteraction( request)
    }

    override fun sendMeetingInteraction(request: Request<MeetingInteractionRequest>): Single<CommonResponse<ListSchedule>> {
        return (au.i as ApiService).sendMeetingInteraction( request)
    }
}
