/*
 * Declares the Rx operations on the MySession cache: inserting a response, counting rows, and
 * reading one cached response.
 */
package db

import com.torritra.models.mysession.MySessionResponse
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Cached "my sessions" list (table MySession).
 */
interface MySessionDao {
    fun insertSession(response: MySessionResponse): Maybe<Long>

    fun getCount(): Single<Int>

    fun getSession(): Maybe<MySessionResponse>
}
