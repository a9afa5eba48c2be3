/*
 * Implements MySessionDataSource by sending the network call through the ApiService held in
 * client, and by reading and writing cached sessions through MySessionDao.
 */
package app.session

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import db.MySessionDao
import io.reactivex.Single
import io.reactivex.Maybe
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.mysession.MySessionRequest
import com.torritra.models.mysession.MySessionResponse

class MySessionRepository(
    val client: ApiServiceHolder,
    val cache: MySessionDao,
) : MySessionDataSource {

    /**
     * client.i is cast to ApiService on each call; any other type throws ClassCastException.
     */
    override fun fetchMySession(request: Request<MySessionRequest>): Single<CommonResponse<MySessionResponse>> =
        (client.i as ApiService).getMySession(request)

    /**
     * Writes the response to the cache with insertSession and returns the DAO's Maybe of Long.
     */
    override fun extractSessionId(response: MySessionResponse): Maybe<Long> =
        cache.insertSession(response)

    override fun getCount(): Single<Int> = cache.getCount()

    override fun getCachedSession(): Maybe<MySessionResponse> = cache.getSession()
}
