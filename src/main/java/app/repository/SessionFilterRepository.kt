/*
 * Sends session filter calls either to the remote API or to the local DAO. fetchSessionFilters
 * goes through the ApiService held by the ApiServiceHolder. observeFilters, insertFilter and
 * getCount pass straight to SessionFilterDao. Nothing is cached or merged here, so callers combine
 * the returned Single and Maybe streams themselves.
 */
package app.repository

import androidx.lifecycle.ApiServiceHolder
import io.reactivex.Single
import io.reactivex.Maybe
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.session.SessionFilterRequest
import com.torritra.models.session.SessionFilterResponse
import dao.SessionFilterDao
import api.ApiService

class SessionFilterRepository (
    val retrofit: ApiServiceHolder,
    private val dataSource: SessionFilterDao
) : SessionFilterSource {

    override fun fetchSessionFilters(request: Request<SessionFilterRequest>): Single<CommonResponse<SessionFilterResponse>> {
        // The holder's i is cast to ApiService on every call, and any other type there throws
        // ClassCastException.
        return (retrofit.i as ApiService).getSessionFilters(request)
    }

    override fun observeFilters(): Maybe<SessionFilterResponse> {
        return dataSource.getAll()
    }

    override fun insertFilter(response: SessionFilterResponse): Maybe<Long> {
        return dataSource.insert(response)
    }

    override fun getCount(): Single<Int> {
        return dataSource.getCount()
    }
}
