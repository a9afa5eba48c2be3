/*
 * Turns a schedule request into a stream of results that starts with Loading on both paths. The
 * isOnline flag picks between the API call and the stored table. On either path an upstream error
 * is turned into Failure.
 */
package api.response.mapper

import app.session.MySessionDataSource
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.mysession.MySessionRequest
import com.torritra.models.mysession.MySessionResponse
import io.reactivex.Observable

/**
 * My schedule: online from the API, offline from the MySession table.
 */
class MySessionRepository(@JvmField val cache: MySessionDataSource) {

    fun getMySession(request: Request<MySessionRequest>, isOnline: Boolean): Observable<MySessionResult> =
        if (isOnline) {
            cache.fetchMySession(request).toObservable()
                .map(ApiResponseMapper.VARIANT_24).onErrorReturn { MySessionResult.Failure(it) }
                .map { it as MySessionResult }
                .startWith(MySessionResult.Loading)
        } else {
            // Offline, the stored schedule is wrapped as Success; the online path's results come
            // from the shared VARIANT_24 mapper.
            cache.getCachedSession().toObservable()
                .map<MySessionResult> { MySessionResult.Success(it) }
                .onErrorReturn { MySessionResult.Failure(it) }
                .startWith(MySessionResult.Loading)
        }

    sealed class MySessionResult {
        object Loading : MySessionResult()
        class Response(@JvmField val response: CommonResponse<MySessionResponse>) : MySessionResult()
        /** The schedule read from the table. */
        class Success(@JvmField val response: MySessionResponse) : MySessionResult()
        class Failure(@JvmField val exception: Throwable) : MySessionResult()
    }
}
