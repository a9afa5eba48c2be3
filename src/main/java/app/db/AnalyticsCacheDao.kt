/*
 * Reactive storage of booth analytics: getAnalytics is a Maybe that may finish empty, and
 * countAnalytics reports cached rows.
 */
package app.db

import com.torritra.models.weldetec.ExhibitorAnalyticsResponse
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Cached booth analytics (table exhibitorAnalytics).
 */
interface AnalyticsCacheDao {
    fun insertAnalytics(analytics: ExhibitorAnalyticsResponse): Maybe<Long>

    fun getAnalytics(): Maybe<ExhibitorAnalyticsResponse>

    fun countAnalytics(): Single<Int>
}
