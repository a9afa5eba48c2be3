/*
 * Exposes the service for the live-status call and defines the shapes its progress, answer or
 * failure is posted in.
 */
package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.livestatus.LiveStatusCallResponse

/**
 * What is live now (the counts behind the home screen's badges).
 */
open class LiveStatusRepository(holder: ApiServiceHolder) {

    /**
     * Cast at construction; throws ClassCastException if the holder's value is not an ApiService.
     */
    @JvmField
    val apiService = holder.i as ApiService

    sealed class Result {
        object Loading : Result()

        class Response(@JvmField val response: CommonResponse<LiveStatusCallResponse>) : Result()

        class Error(@JvmField val throwable: Throwable) : Result()
    }

    /**
     * Failure is its only case, so a when over it needs one branch.
     */
    sealed class LiveStatusResult {
        class Failure(@JvmField val throwable: Throwable) : LiveStatusResult()
    }
}
