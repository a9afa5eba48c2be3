package app.db

import com.torritra.models.meeting.MeetingJoinResponse
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Channel tokens of the 1:1 meeting joined last (table MeetingsJoin).
 */
interface MeetingJoinDao {
    fun getMeetingJoin(): Maybe<MeetingJoinResponse>

    fun insert(eventResponse: MeetingJoinResponse): Maybe<Long>

    fun deleteAll(): Single<Int>
}
