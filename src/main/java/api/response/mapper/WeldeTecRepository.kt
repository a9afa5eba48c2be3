/*
 * Holds what the booth owner's console needs: the ApiService cast from the holder, a Dao that
 * writes profile, analytics and active-user answers through ExhibitorAnalyticsRepository, and the
 * state types each console screen reads. Most loads have Loading, Loaded with the server's
 * CommonResponse, and Failure. The cache-backed ones also have Cached, whose value may be null.
 * The Result-style classes at the end offer one or two extra cases under other names.
 */
package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import app.exhibitor.data.ExhibitorAnalyticsRepository as AnalyticsData
import com.torritra.models.common.CommonResponse
import com.torritra.models.weldetec.ExhibitorAnalyticsActiveUserResponse
import com.torritra.models.weldetec.ExhibitorAnalyticsDownloadResponse
import com.torritra.models.weldetec.ExhibitorAnalyticsResponse
import com.torritra.models.weldetec.ExhibitorResponse
import io.reactivex.Maybe

/**
 * Exhibitor Central, the booth owner's console: the booth profile and its updates, engagement
 * switches, analytics, active users and export; profile, analytics and active users are kept in
 * their cache tables.
 */
class WeldeTecRepository(holder: ApiServiceHolder, @JvmField val analytics: AnalyticsData) {

    /**
     * Cast once, at construction; the constructor throws ClassCastException if holder.i is not an
     * ApiService.
     */
    @JvmField
    val apiService = holder.i as ApiService

    /**
     * Built from the same analytics source the constructor receives, so writes through weldeTecDao
     * land in the store the analytics field exposes.
     */
    @JvmField
    val weldeTecDao = Dao(analytics)

    /** The cache writes the console's observers make. */
    class Dao(private val analytics: AnalyticsData) {
        // Hands the write to ExhibitorAnalyticsRepository and returns its Maybe<Long> as it is;
        // the other two saves work the same way for their own response types.
        fun saveExhibitor(exhibitor: ExhibitorResponse): Maybe<Long> = analytics.insertExhibitor(exhibitor)

        fun saveAnalytics(response: ExhibitorAnalyticsResponse): Maybe<Long> = analytics.insertAnalytics(response)

        fun saveActiveUsers(response: ExhibitorAnalyticsActiveUserResponse): Maybe<Long> = analytics.insertActiveUser(response)
    }

    /** The booth profile. */
    sealed class ExhibitorState {
        object Loading : ExhibitorState()

        class Loaded(@JvmField val value: CommonResponse<ExhibitorResponse>) : ExhibitorState()

        /**
         * Cached holds the kept profile and may be null, so readers must check it. Loaded holds
         * the whole server envelope instead.
         */
        class Cached(@JvmField val value: ExhibitorResponse?) : ExhibitorState()

        class Failure(@JvmField val value: Throwable) : ExhibitorState()
    }

    /** A lead looked up from a scanned badge. */
    sealed class DeleteState {
        object Loading : DeleteState()

        /**
         * Loaded carries an untyped CommonResponse<Any>, so its body has no checked type here.
         */
        class Loaded(@JvmField val value: CommonResponse<Any>) : DeleteState()

        class Failure(@JvmField val value: Throwable) : DeleteState()
    }

    /** The booth's analytics. */
    sealed class AnalyticsState {
        object Loading : AnalyticsState()

        class Loaded(@JvmField val value: CommonResponse<ExhibitorAnalyticsResponse>) : AnalyticsState()

        /**
         * As with the profile, cached analytics may be null.
         */
        class Cached(@JvmField val value: ExhibitorAnalyticsResponse?) : AnalyticsState()

        class Failure(@JvmField val value: Throwable) : AnalyticsState()
    }

    /** The analytics export. */
    sealed class AnalyticsDownloadState {
        object Loading : AnalyticsDownloadState()

        /**
         * There is no Cached case for the export, only the live answer or a failure.
         */
        class Loaded(@JvmField val value: CommonResponse<ExhibitorAnalyticsDownloadResponse>) : AnalyticsDownloadState()

        class Failure(@JvmField val value: Throwable) : AnalyticsDownloadState()
    }

    /** Products and videos saved. */
    sealed class UpdateState {
        object Loading : UpdateState()

        /**
         * Loaded and Success both carry CommonResponse<Any>, so an exhaustive when needs a branch
         * for each.
         */
        class Loaded(@JvmField val value: CommonResponse<Any>) : UpdateState()

        class Success(@JvmField val value: CommonResponse<Any>) : UpdateState()

        class Failure(@JvmField val value: Throwable) : UpdateState()
    }

    /** The booth's active users. */
    sealed class ActiveUserState {
        object Loading : ActiveUserState()

        class Loaded(@JvmField val value: CommonResponse<ExhibitorAnalyticsActiveUserResponse>) : ActiveUserState()

        /**
         * Cached active users may be null.
         */
        class Cached(@JvmField val value: ExhibitorAnalyticsActiveUserResponse?) : ActiveUserState()

        class Failure(@JvmField val value: Throwable) : ActiveUserState()
    }

    /** The engagement switches saved. */
    sealed class StatusState {
        object Loading : StatusState()

        /**
         * Loaded holds an untyped CommonResponse<Any>; the same holds for SubmitState below.
         */
        class Loaded(@JvmField val value: CommonResponse<Any>) : StatusState()

        class Failure(@JvmField val value: Throwable) : StatusState()
    }

    /** The booth profile's info, links, banners or brochures saved. */
    sealed class SubmitState {
        object Loading : SubmitState()

        class Loaded(@JvmField val value: CommonResponse<Any>) : SubmitState()

        class Failure(@JvmField val value: Throwable) : SubmitState()
    }

    /**
     * Success holds the server envelope and Data the bare profile. Unlike ExhibitorState.Cached,
     * Data is not nullable.
     */
    sealed class ExhibitorResult {
        class Success(@JvmField val value: CommonResponse<ExhibitorResponse>) : ExhibitorResult()

        class Data(@JvmField val value: ExhibitorResponse) : ExhibitorResult()
    }

    /**
     * Same split as ExhibitorResult: the envelope in Success, the non-null bare value in Data.
     */
    sealed class ActiveUserResult {
        class Success(@JvmField val value: CommonResponse<ExhibitorAnalyticsActiveUserResponse>) : ActiveUserResult()

        class Data(@JvmField val value: ExhibitorAnalyticsActiveUserResponse) : ActiveUserResult()
    }

    sealed class InfoState {
        class Success(@JvmField val value: CommonResponse<Any>) : InfoState()
    }

    sealed class ListState {
        class Error(@JvmField val value: Throwable) : ListState()
    }

    sealed class ContentState {
        class Error(@JvmField val value: Throwable) : ContentState()
    }

    /**
     * Result, RemoveResult, ShareResult and UpdateResult each have only a Failure case carrying
     * the Throwable.
     */
    sealed class Result {
        class Failure(@JvmField val value: Throwable) : Result()
    }

    sealed class RemoveResult {
        class Failure(@JvmField val value: Throwable) : RemoveResult()
    }

    sealed class ShareResult {
        class Failure(@JvmField val value: Throwable) : ShareResult()
    }

    sealed class UpdateResult {
        class Failure(@JvmField val value: Throwable) : UpdateResult()
    }
}
