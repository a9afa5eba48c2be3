package api.response.mapper

import app.repository.SessionFilterSource
import com.torritra.models.common.CommonResponse
import com.torritra.models.session.SessionFilterResponse

/**
 * The agenda filters (tracks, speakers, feed): online from the API, offline from the SessionFilter
 * table.
 */
class SessionFilterUseCase(@JvmField val repository: SessionFilterSource) {

    sealed class Result {
        object Loading : Result()
        class Response(@JvmField val response: CommonResponse<SessionFilterResponse>) : Result()
        class Cached(@JvmField val data: SessionFilterResponse) : Result()
        class Failed(@JvmField val throwable: Throwable) : Result()
    }
}
