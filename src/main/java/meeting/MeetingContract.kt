package meeting

import io.reactivex.Maybe
import io.reactivex.Single
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.meeting.MeetingRequest
import com.torritra.models.meeting.MeetingResponse

/**
 * The meeting list: fetched from the server and kept in the Meetings table.
 */
interface MeetingContract {
    fun deleteAll(): Single<Int>

    fun getMeeting(): Maybe<MeetingResponse>

    fun insert(eventResponse: MeetingResponse): Maybe<Long>

    fun fetchMeetings(request: Request<MeetingRequest>): Single<CommonResponse<MeetingResponse>>
}
