/*
 * Holds the ApiService for sending sponsor ad views and taps, and the states such a send reports.
 * The class is open, so it can be subclassed.
 */
package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.sponsorAd.SponsorAdAnalyticsRequest

/**
 * Views and taps of the sponsor ads, sent to the server.
 */
open class SponsorAdAnalyticsRepository(holder: ApiServiceHolder) {

    @JvmField
    val apiService = holder.i as ApiService

    /**
     * Response and Success wrap the same response type, and Error and Failure both wrap a
     * Throwable. An exhaustive when must therefore handle all five cases separately.
     */
    sealed class Result {
        object Loading : Result()

        class Response(@JvmField val response: CommonResponse<SponsorAdAnalyticsRequest>) : Result()

        class Success(@JvmField val response: CommonResponse<SponsorAdAnalyticsRequest>) : Result()

        class Error(@JvmField val throwable: Throwable) : Result()

        class Failure(@JvmField val throwable: Throwable) : Result()
    }
}
