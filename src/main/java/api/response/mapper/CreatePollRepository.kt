/*
 * Sends a new poll through the holder's ApiService and reads the kept poll back from PollDao,
 * handing back the underlying Rx types without subscribing. State covers the network path with
 * Loading, Success and Error, and the cache path with Cached, whose data may be null.
 */
package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.CreatePollResponse
import com.torritra.models.dorteRex.PollRequest
import db.PollDao
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * A host creates a poll; the poll created last is kept in the poll table.
 */
open class CreatePollRepository(holder: ApiServiceHolder, @JvmField val dao: PollDao) {

    @JvmField
    val apiService = holder.i as ApiService

    /**
     * moduleType is passed straight to the service and may be null.
     */
    fun createPoll(request: Request<PollRequest>, moduleType: String?): Single<CommonResponse<CreatePollResponse>> =
        apiService.createPoll(request, moduleType)

    fun getCachedPoll(): Maybe<CreatePollResponse> = dao.getPoll()

    sealed class State {
        object Loading : State()

        class Success(@JvmField val response: CommonResponse<CreatePollResponse>) : State()

        class Cached(@JvmField val data: CreatePollResponse?) : State()

        class Error(@JvmField val throwable: Throwable) : State()
    }

    sealed class Result {
        class Failure(@JvmField val throwable: Throwable) : Result()
    }
}
