/*
 * Declares the Rx operations on the Meetings cache: clearing it, reading one cached response,
 * inserting one, and rewriting a row's id.
 */
package db

import com.torritra.models.meeting.MeetingResponse
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Cached meeting list (table Meetings).
 */
interface MeetingDao {
    fun deleteAll(): Single<Int>

    fun getMeeting(): Maybe<MeetingResponse>

    fun insert(eventResponse: MeetingResponse): Maybe<Long>

    fun updateMeeting(eventId: String, userId: String): Maybe<Int>
}
