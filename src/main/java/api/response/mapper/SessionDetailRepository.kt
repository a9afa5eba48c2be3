/*
 * Holds the ApiService for one session's detail and the states a detail load can report: Loading,
 * Success wrapping the server's CommonResponse, Data carrying a bare SessionDetailResponse, or
 * Error carrying the Throwable.
 */
package api.response.mapper

import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.session.SessionDetailResponse

/**
 * One session's detail from the API.
 */
class SessionDetailRepository(@JvmField val repository: ApiService) {

    sealed class SessionDetailResult {
        object Loading : SessionDetailResult()
        class Success(@JvmField val value: CommonResponse<SessionDetailResponse>) : SessionDetailResult()
        class Data(@JvmField val value: SessionDetailResponse) : SessionDetailResult()
        class Error(@JvmField val throwable: Throwable) : SessionDetailResult()
    }
}
