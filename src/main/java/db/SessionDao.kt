/*
 * Declares the Session cache: save an agenda response, read one back, and count the stored rows.
 */
package db

import com.torritra.models.session.SessionResponse
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Cached agenda (table Session).
 */
interface SessionDao {
    fun getAll(): Maybe<SessionResponse>

    fun insert(response: SessionResponse): Maybe<Long>

    fun getCount(): Single<Int>
}
