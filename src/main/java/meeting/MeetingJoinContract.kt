package meeting

import io.reactivex.Maybe
import io.reactivex.Single
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.meeting.MeetingJoinRequest
import com.torritra.models.meeting.MeetingJoinResponse

/**
 * Joining or leaving a 1:1 meeting's call; the last join is kept in the MeetingsJoin table.
 */
interface MeetingJoinContract {
    fun getMeetingJoin(): Maybe<MeetingJoinResponse>

    fun insert(eventResponse: MeetingJoinResponse): Maybe<Long>

    fun deleteAll(): Single<Int>

    fun joinOrLeaveMeeting(request: Request<MeetingJoinRequest>, joinType: String): Single<CommonResponse<MeetingJoinResponse>>
}
