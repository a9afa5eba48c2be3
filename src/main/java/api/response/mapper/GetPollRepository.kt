package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.GetPollResponse
import com.torritra.models.dorteRex.PollRequest
import db.PollDao
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * The polls of a session, booth or room; the last list is kept in the getPollList table for
 * offline reading.
 */
class GetPollRepository(holder: ApiServiceHolder, @JvmField val cache: PollDao) {

    @JvmField
    val apiService = holder.i as ApiService

    fun getPolls(request: Request<PollRequest>, moduleType: String?): Single<CommonResponse<GetPollResponse>> =
        apiService.getPolls(request, moduleType)

    fun getCachedPolls(): Maybe<GetPollResponse> = cache.getPollResponse()

    sealed class GetPollResult {
        object Loading : GetPollResult()

        class Response(@JvmField val response: CommonResponse<GetPollResponse>) : GetPollResult()

        /** Kept data; the observer wraps it as a response. */
        class Success(@JvmField val response: GetPollResponse?) : GetPollResult() {
            constructor(response: CommonResponse<GetPollResponse>) : this(response.success?.data)
        }

        class Failure(@JvmField val exception: Throwable) : GetPollResult()
    }
}
