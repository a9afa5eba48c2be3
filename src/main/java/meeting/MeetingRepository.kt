/*
 * Implements MeetingContract with stored and remote meeting data. deleteAll, getMeeting and insert
 * go to the meeting DAO. fetchMeetings casts the holder's i to ApiService and sends the request.
 * Fetched results are not stored here, so keeping them needs a separate insert call.
 */
package meeting

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import db.MeetingDao as ApplicationDb
import io.reactivex.Maybe
import io.reactivex.Single
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.meeting.MeetingRequest
import com.torritra.models.meeting.MeetingResponse

class MeetingRepository(val appUtility: ApiServiceHolder,
                        val applicationDb: ApplicationDb
) : MeetingContract {

    override fun deleteAll(): Single<Int> {
        return applicationDb.deleteAll()
    }

    /**
     * As a Maybe, the result can complete without a value.
     */
    override fun getMeeting(): Maybe<MeetingResponse> {
        return applicationDb.getMeeting()
    }

    override fun insert(eventResponse: MeetingResponse): Maybe<Long> {
        return applicationDb.insert(eventResponse)
    }

    override fun fetchMeetings(request: Request<MeetingRequest>): Single<CommonResponse<MeetingResponse>> {
        return (appUtility.i as ApiService).fetchMeetings(request)
    }
}
