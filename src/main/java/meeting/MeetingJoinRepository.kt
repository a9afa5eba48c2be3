package meeting

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import app.db.MeetingJoinDao
import io.reactivex.Maybe as d_2
import io.reactivex.Single as k_2
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.meeting.MeetingJoinRequest
import com.torritra.models.meeting.MeetingJoinResponse

class MeetingJoinRepository(val applicationUtil: ApiServiceHolder,
                            val applicationDb: MeetingJoinDao
) : MeetingJoinContract {
    override fun getMeetingJoin(): d_2<MeetingJoinResponse> {
        return applicationDb.getMeetingJoin()
    }

    override fun insert(eventResponse: MeetingJoinResponse): d_2<Long> {
        return applicationDb.insert(eventResponse)
    }

    override fun deleteAll(): k_2<Int> {
        return applicationDb.deleteAll()
    }

    override fun joinOrLeaveMeeting(
        request: Request<MeetingJoinRequest>,
        joinType: String
    ): k_2<CommonResponse<MeetingJoinResponse>> {
        // Only an exact "MEETING_LEAVE" sends a leave request. Any other value, including other
        // casing, sends a join request.
        return if (joinType == "MEETING_LEAVE")
            (applicationUtil.i as ApiService).leaveMeeting(request)
        else
            (applicationUtil.i as ApiService).joinMeeting(request)
    }
}
