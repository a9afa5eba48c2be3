package api.response.mapper

import com.torritra.models.dorteRex.CreatePollResponse
import com.torritra.models.dorteRex.GetPollResponse

/**
 * Poll results as the shared mappers build them: a poll created, a poll list, an error.
 */
class PollRepository {

    sealed class PollResult {
        class PollCreated(@JvmField val response: CreatePollResponse) : PollResult()

        class Error(@JvmField val throwable: Throwable) : PollResult()
    }

    sealed class Result {
        class Success(@JvmField val response: GetPollResponse) : Result()
    }
}
