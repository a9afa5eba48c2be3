/*
 * Three cached datasets (analytics, booth profile and active users) share one shape: a Single
 * fetch from the server, a Maybe<Long> insert, a Maybe read and a Single<Int> count. The
 * engagement, visit, export and download calls are server-only Singles. An RxJava Maybe completes
 * without a value when there is nothing to emit, so a read can end empty instead of failing.
 */
package app.exhibitor.data

import io.reactivex.Single
import io.reactivex.Maybe
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.weldetec.ExhibitorAnalyticsActiveUserResponse
import com.torritra.models.weldetec.ExhibitorAnalyticsDownloadResponse
import com.torritra.models.weldetec.ExhibitorAnalyticsResponse
import com.torritra.models.weldetec.ExhibitorEngagementSaveRequest
import com.torritra.models.weldetec.ExhibitorResponse
import com.torritra.models.dorteRex.ExhibitorListRequest

/**
 * The booth owner's console: analytics, active users and the booth profile, each fetched from the server and kept in its cache table, and the engagement, visit, export and download calls.
 */
interface ExhibitorAnalyticsRepository {
    fun fetchAnalyticsRemote(request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorAnalyticsResponse>>

    /**
     * Pairs with getAnalytics: what is inserted here is what that read returns later.
     */
    fun insertAnalytics(analytics: ExhibitorAnalyticsResponse): Maybe<Long>

    fun getAnalytics(): Maybe<ExhibitorAnalyticsResponse>

    fun countAnalytics(): Single<Int>

    /**
     * saveEngagement and trackExhibitorVisit return CommonResponse<Any>, so callers learn only
     * success or error, with no typed body.
     */
    fun saveEngagement(request: Request<ExhibitorEngagementSaveRequest>): Single<CommonResponse<Any>>

    fun trackExhibitorVisit(request: Request<ExhibitorListRequest>): Single<CommonResponse<Any>>

    /**
     * This is the only fetch that takes no request, so the booth profile is asked for with no
     * parameters.
     */
    fun fetchExhibitorsRemote(): Single<CommonResponse<ExhibitorResponse>>

    fun insertExhibitor(exhibitors: ExhibitorResponse): Maybe<Long>

    fun getExhibitors(): Maybe<ExhibitorResponse>

    fun countExhibitors(): Single<Int>

    fun fetchActiveUsers(request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorAnalyticsActiveUserResponse>>

    fun insertActiveUser(activeUsers: ExhibitorAnalyticsActiveUserResponse): Maybe<Long>

    fun getActiveUsers(): Maybe<ExhibitorAnalyticsActiveUserResponse>

    fun countActiveUsers(): Single<Int>

    /**
     * Both exports return an untyped body; only downloadAnalytics returns a typed
     * ExhibitorAnalyticsDownloadResponse.
     */
    fun exportExhibitorData(request: Request<ExhibitorListRequest>): Single<CommonResponse<Any>>

    fun exportAnalytics(request: Request<ExhibitorListRequest>): Single<CommonResponse<Any>>

    fun downloadAnalytics(request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorAnalyticsDownloadResponse>>
}
