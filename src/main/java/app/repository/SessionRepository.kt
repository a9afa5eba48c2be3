/*
 * Splits session data access between the network and the local database. fetchSessions,
 * fetchMySessions and fetchUpcomingSessions take the same Request<SessionRequest> and call three
 * different ApiService endpoints through the cast holder. observeSessions, insertSessions and
 * getCount delegate to SessionDao unchanged. The repository keeps no state of its own, so saving a
 * fetched response locally is up to the caller through insertSessions.
 */
package app.repository

import androidx.lifecycle.ApiServiceHolder
import io.reactivex.Single
import io.reactivex.Maybe
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.session.SessionRequest
import com.torritra.models.session.SessionResponse
import db.SessionDao
import api.ApiService

class SessionRepository(
    val retrofit: ApiServiceHolder,
    private val dataSource: SessionDao
) : SessionSource {

    override fun fetchSessions(request: Request<SessionRequest>): Single<CommonResponse<SessionResponse>> {
        // The holder's i must be an ApiService, and the same cast is repeated in each network
        // method.
        return (retrofit.i as ApiService).getSessions(request)
    }

    override fun observeSessions(): Maybe<SessionResponse> {
        return dataSource.getAll()
    }

    override fun insertSessions(response: SessionResponse): Maybe<Long> {
        return dataSource.insert(response)
    }

    override fun fetchMySessions(request: Request<SessionRequest>): Single<CommonResponse<SessionResponse>> {
        return (retrofit.i as ApiService).getMySessions(request)
    }

    override fun fetchUpcomingSessions(request: Request<SessionRequest>): Single<CommonResponse<SessionResponse>> {
        return (retrofit.i as ApiService).getUpcomingSessions(request)
    }

    override fun getCount(): Single<Int> {
        return dataSource.getCount()
    }

}
