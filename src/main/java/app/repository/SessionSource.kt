package app.repository

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.session.SessionRequest
import com.torritra.models.session.SessionResponse
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * The agenda: fetched from the API, the last one kept in the Session table.
 */
interface SessionSource {
    fun fetchSessions(request: Request<SessionRequest>): Single<CommonResponse<SessionResponse>>

    fun observeSessions(): Maybe<SessionResponse>

    fun insertSessions(response: SessionResponse): Maybe<Long>

    fun fetchMySessions(request: Request<SessionRequest>): Single<CommonResponse<SessionResponse>>

    fun fetchUpcomingSessions(request: Request<SessionRequest>): Single<CommonResponse<SessionResponse>>

    fun getCount(): Single<Int>

    /** The cache write under the name the agenda results call it by. */
    fun saveSession(response: SessionResponse): Maybe<Long> = insertSessions(response)
}
