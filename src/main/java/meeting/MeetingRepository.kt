package meeting

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import db.MeetingDao as ApplicationDb
import io.reactivex.Maybe as d_2
import io.reactivex.Single as k_2
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.meeting.MeetingRequest
import com.torritra.models.meeting.MeetingResponse

/**
 * Reads, inserts and deletes go to the local database. Only fetchMeetings calls the network,
 * through the ApiService cast from appUtility.i.
 */
class MeetingRepository(val appUtility: ApiServiceHolder,
                        val applicationDb: ApplicationDb
) : MeetingContract {

    override fun deleteAll(): k_2<Int> {
        return applicationDb.deleteAll()
    }

    override fun getMeeting(): d_2<MeetingResponse> {
        return applicationDb.getMeeting()
    }

    override fun insert(eventResponse: MeetingResponse): d_2<Long> {
        return applicationDb.insert(eventResponse)
    }

    override fun fetchMeetings(request: Request<MeetingRequest>): k_2<CommonResponse<MeetingResponse>> {
        return (appUtility.i as ApiService).fetchMeetings(request)
    }
}
