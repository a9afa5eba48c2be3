/*
 * Declares reactive access to cached active-user responses; getActiveUsers is a Maybe, so callers
 * must handle it finishing without a value.
 */
package app.db

import com.torritra.models.weldetec.ExhibitorAnalyticsActiveUserResponse
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Cached active users of a booth (table exhibitorAnalyticsActiveUser).
 */
interface ActiveUserCacheDao {
    fun deleteAll(): Single<Int>

    fun getActiveUsers(): Maybe<ExhibitorAnalyticsActiveUserResponse>

    fun insert(exhibitorAnalyticsActiveUserResponse: ExhibitorAnalyticsActiveUserResponse): Maybe<Long>

    fun countActiveUsers(): Single<Int>
}
