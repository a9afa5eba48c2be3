/*
 * Serves meeting-join data for MeetingJoinContract. Reads, inserts and clearing of the stored join
 * response go to MeetingJoinDao. The join or leave action goes to the ApiService in the holder,
 * chosen by a string flag.
 */
package meeting

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import app.db.MeetingJoinDao
import io.reactivex.Maybe
import io.reactivex.Single
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.meeting.MeetingJoinRequest
import com.torritra.models.meeting.MeetingJoinResponse

class MeetingJoinRepository(val applicationUtil: ApiServiceHolder,
                            val applicationDb: MeetingJoinDao
) : MeetingJoinContract {
    override fun getMeetingJoin(): Maybe<MeetingJoinResponse> {
        return applicationDb.getMeetingJoin()
    }

    /**
     * Returns the DAO's Maybe<Long> as is; nothing is inserted until it is subscribed.
     */
    override fun insert(eventResponse: MeetingJoinResponse): Maybe<Long> {
        return applicationDb.insert(eventResponse)
    }

    override fun deleteAll(): Single<Int> {
        return applicationDb.deleteAll()
    }

    override fun joinOrLeaveMeeting(
        request: Request<MeetingJoinRequest>,
        joinType: String
    ): Single<CommonResponse<MeetingJoinResponse>> {
        // Only the exact string MEETING_LEAVE calls leaveMeeting; any other value, including
        // another spelling or case, calls joinMeeting.
        return if (joinType == "MEETING_LEAVE")
            (applicationUtil.i as ApiService).leaveMeeting(request)
        else
            (applicationUtil.i as ApiService).joinMeeting(request)
    }
}
