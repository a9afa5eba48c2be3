/*
 * Exposes the holder's ApiService and declares the result families for entering a contest. State
 * has both Failed and Error, each holding a Throwable, so a consumer must match the exact kind it
 * is sent. CreateContestResult names its payload value rather than response.
 */
package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse

/**
 * Entering a contest: the entry with its text, media and tags.
 */
open class CreateContestRepository(holder: ApiServiceHolder) {

    @JvmField
    val apiService = holder.i as ApiService

    sealed class State {
        object Loading : State()

        class Loaded(@JvmField val response: CommonResponse<Any>) : State()

        class Failed(@JvmField val throwable: Throwable) : State()

        class Error(@JvmField val throwable: Throwable) : State()
    }

    sealed class CreateContestResult {
        object Loading : CreateContestResult()

        class Success(@JvmField val value: CommonResponse<Any>) : CreateContestResult()

        class Error(@JvmField val throwable: Throwable) : CreateContestResult()
    }

    sealed class Result {
        class Success(@JvmField val response: CommonResponse<Any>) : Result()
    }

    sealed class SaveResult {
        class Failure(@JvmField val throwable: Throwable) : SaveResult()
    }
}
