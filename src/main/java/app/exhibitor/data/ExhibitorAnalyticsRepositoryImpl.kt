/*
 * Serves exhibitor, analytics and active-user data from two sources: remote calls on the
 * ApiService taken from apiHolder, and reads, inserts and counts on one cache DAO per data kind.
 * Each method passes straight through and returns its source's Rx stream unchanged, with no
 * mapping, error handling or threading. No method moves data between the two sources, so a caller
 * fills a cache by fetching remotely and then passing the response body to the matching insert
 * method.
 */
package app.exhibitor.data

import androidx.lifecycle.ApiServiceHolder

import io.reactivex.Single
import io.reactivex.Maybe
import api.ApiService
import app.db.ActiveUserCacheDao
import app.db.AnalyticsCacheDao
import app.db.ExhibitorCacheDao

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.weldetec.ExhibitorAnalyticsActiveUserResponse
import com.torritra.models.weldetec.ExhibitorAnalyticsDownloadResponse
import com.torritra.models.weldetec.ExhibitorAnalyticsResponse
import com.torritra.models.weldetec.ExhibitorEngagementSaveRequest
import com.torritra.models.weldetec.ExhibitorResponse
import com.torritra.models.dorteRex.ExhibitorListRequest

class ExhibitorAnalyticsRepositoryImpl constructor(
    val apiHolder: ApiServiceHolder,
    val analyticsCache: AnalyticsCacheDao,
    val activeUserCache: ActiveUserCacheDao,
    val exhibitorCache: ExhibitorCacheDao,
) : ExhibitorAnalyticsRepository {

    // Remote calls go through the API service held by apiHolder.
    override fun fetchAnalyticsRemote(request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorAnalyticsResponse>> {
        // Every remote method repeats this cast, so if apiHolder.i holds anything other than an
        // ApiService, a ClassCastException is thrown at call time, before any Single is built.
        return (apiHolder.i as ApiService).fetchExhibitorAnalytics(request)
    }

    override fun insertAnalytics(analytics: ExhibitorAnalyticsResponse): Maybe<Long> {
        // Takes the analytics body, not the CommonResponse wrapper, so a fetchAnalyticsRemote
        // result must be unwrapped before it is cached; the Long comes straight from the DAO.
        return analyticsCache.insertAnalytics(analytics)
    }

    override fun getAnalytics(): Maybe<ExhibitorAnalyticsResponse> {
        return analyticsCache.getAnalytics()
    }

    /**
     * Counts come back as Single, while cache reads and inserts come back as Maybe, so
     * callers handle both wrapper types.
     */
    override fun countAnalytics(): Single<Int> {
        return analyticsCache.countAnalytics()
    }

    override fun saveEngagement(request: Request<ExhibitorEngagementSaveRequest>): Single<CommonResponse<Any>> {
        return (apiHolder.i as ApiService).saveEngagement(request)
    }

    override fun trackExhibitorVisit(request: Request<ExhibitorListRequest>): Single<CommonResponse<Any>> {
        return (apiHolder.i as ApiService).trackExhibitorVisit(request)
    }

    override fun fetchExhibitorsRemote(): Single<CommonResponse<ExhibitorResponse>> {
        // This is the only remote call here with no request argument, and its ExhibitorResponse
        // body is the type that insertExhibitor takes.
        return (apiHolder.i as ApiService).fetchExhibitors()
    }

    override fun insertExhibitor(exhibitors: ExhibitorResponse): Maybe<Long> {
        return exhibitorCache.insertExhibitors(exhibitors)
    }

    override fun getExhibitors(): Maybe<ExhibitorResponse> {
        return exhibitorCache.getExhibitors()
    }

    override fun countExhibitors(): Single<Int> {
        return exhibitorCache.countExhibitors()
    }

    override fun fetchActiveUsers(request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorAnalyticsActiveUserResponse>> {
        return (apiHolder.i as ApiService).fetchActiveUsers(request)
    }

    override fun insertActiveUser(activeUsers: ExhibitorAnalyticsActiveUserResponse): Maybe<Long> {
        return activeUserCache.insert(activeUsers)
    }

    override fun getActiveUsers(): Maybe<ExhibitorAnalyticsActiveUserResponse> {
        return activeUserCache.getActiveUsers()
    }

    override fun countActiveUsers(): Single<Int> {
        return activeUserCache.countActiveUsers()
    }

    /**
     * The two export calls return an untyped CommonResponse<Any>, while downloadAnalytics below
     * returns a typed ExhibitorAnalyticsDownloadResponse; all three send the same
     * ExhibitorListRequest shape.
     */
    override fun exportExhibitorData(request: Request<ExhibitorListRequest>): Single<CommonResponse<Any>> {
        return (apiHolder.i as ApiService).exportExhibitorData(request)
    }
    override fun exportAnalytics(request: Request<ExhibitorListRequest>): Single<CommonResponse<Any>> {
        return (apiHolder.i as ApiService).exportAnalytics(request)
    }
    override fun downloadAnalytics(request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorAnalyticsDownloadResponse>> {
        return (apiHolder.i as ApiService).downloadAnalytics(request)
    }


}
