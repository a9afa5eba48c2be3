package dao

import com.torritra.models.session.SessionFilterResponse
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Cached agenda filters (table SessionFilter). getFilters is the stream read when the agenda
 * opens offline.
 */
interface SessionFilterDao {
    fun getAll(): Maybe<SessionFilterResponse>

    fun insert(response: SessionFilterResponse): Maybe<Long>

    fun getCount(): Single<Int>

    fun getFilters(): Observable<SessionFilterResponse>
}
