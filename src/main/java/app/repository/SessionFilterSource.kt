package app.repository

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.session.SessionFilterRequest
import com.torritra.models.session.SessionFilterResponse
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * The agenda filters: fetched from the API, the last ones kept in the SessionFilter table.
 */
interface SessionFilterSource {
    fun fetchSessionFilters(request: Request<SessionFilterRequest>): Single<CommonResponse<SessionFilterResponse>>

    fun observeFilters(): Maybe<SessionFilterResponse>

    fun insertFilter(response: SessionFilterResponse): Maybe<Long>

    fun getCount(): Single<Int>

    /** The cache write under the name the filter results call it by. */
    fun filterSessions(response: SessionFilterResponse): Maybe<Long> = insertFilter(response)
}
