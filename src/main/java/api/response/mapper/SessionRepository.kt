/*
 * Turns an agenda load into one Observable of SessionResult states, taking the API or the local
 * Session source according to the isOnline flag. Both branches emit Loading first. Both turn a
 * failure into an item rather than ending the stream in error. getSessions is only a second entry
 * point to load.
 */
package api.response.mapper

import app.repository.SessionSource
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.session.SessionRequest
import com.torritra.models.session.SessionResponse
import io.reactivex.Observable

/**
 * The agenda: online from the API, offline from the Session table.
 */
class SessionRepository(@JvmField val repository: SessionSource) {

    fun load(isOnline: Boolean, request: Request<SessionRequest>): Observable<SessionResult> =
        if (isOnline) {
            // The shared mappers' outputs are cast to SessionResult after onErrorReturn, so CASE_2
            // and CASE_3 must yield SessionResult values; any other type ends the stream with a
            // ClassCastException that nothing catches.
            repository.fetchSessions(request).toObservable()
                .map(CommonResponseMapper.CASE_2).onErrorReturn(MultiResponseMapper.CASE_3)
                .map { it as SessionResult }
                .startWith(SessionResult.Loading)
        } else {
            // The offline branch builds Data and Error itself with no shared mapper. The type
            // argument on map widens the stream to SessionResult so that Error fits onErrorReturn.
            repository.observeSessions().toObservable()
                .map<SessionResult> { SessionResult.Data(it) }
                .onErrorReturn { SessionResult.Error(it) }
                .startWith(SessionResult.Loading)
        }

    /** The agenda for a screen that keeps its own result stream. */
    fun getSessions(isOnline: Boolean, request: Request<SessionRequest>): Observable<SessionResult> =
        load(isOnline, request)

    sealed class SessionResult {
        object Loading : SessionResult()
        // result is the same reference as value, exposed under a second field name.
        class Success(@JvmField val value: CommonResponse<SessionResponse>?) : SessionResult() {
            @JvmField val result = value
        }
        class Data(@JvmField val value: SessionResponse) : SessionResult() {
            @JvmField val data = value
        }
        class Error(@JvmField val throwable: Throwable) : SessionResult() {
            @JvmField val error = throwable
        }
    }
}
