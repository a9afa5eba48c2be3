package app.session

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.mysession.MySessionRequest
import com.torritra.models.mysession.MySessionResponse
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * My schedule: fetched from the API, kept in the MySession table.
 */
interface MySessionDataSource {
    fun fetchMySession(request: Request<MySessionRequest>): Single<CommonResponse<MySessionResponse>>

    /** Stores the schedule and answers its row id. */
    fun extractSessionId(response: MySessionResponse): Maybe<Long>

    fun getCount(): Single<Int>

    fun getCachedSession(): Maybe<MySessionResponse>

    /** The cache write under the name the schedule results call it by. */
    fun saveMySessionResponse(response: MySessionResponse): Maybe<Long> = extractSessionId(response)
}
