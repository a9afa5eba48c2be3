package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ActionPollResponse
import db.PollDao

/**
 * A host starts, ends or shows the result of a poll (ApiService.actionPoll); the last action is
 * kept in the actionPoll table.
 */
class ActionPollRepository(holder: ApiServiceHolder, @JvmField val dao: PollDao) {

    @JvmField
    val apiService = holder.i as ApiService

    sealed class State {
        object Loading : State()

        class Loaded(@JvmField val response: CommonResponse<ActionPollResponse>) : State()

        class Success(@JvmField val data: ActionPollResponse?) : State()

        class Cached(@JvmField val data: ActionPollResponse?) : State()

        class Failed(@JvmField val throwable: Throwable) : State()
    }

    sealed class Result {
        object Loading : Result()
    }
}
