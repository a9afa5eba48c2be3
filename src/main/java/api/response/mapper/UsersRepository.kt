package api.response.mapper

import api.ApiService
import com.torritra.models.chat.UsersResponse
import com.torritra.models.common.CommonResponse

/**
 * The event's users a chat can be started with.
 */
class UsersRepository(@JvmField val api: ApiService) {

    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<UsersResponse>) : State()
        class Failed(@JvmField val throwable: Throwable) : State()
    }
}
