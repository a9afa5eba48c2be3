/*
 * Implements RoomLayoutListener's getChatUsers by forwarding the request to the holder's
 * ApiService and returning its Single as is. State gives subscribers loading, success and failure
 * kinds to map that Single into.
 */
package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.chat.ChatUserRequest
import com.torritra.models.chat.ChatUserResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import io.reactivex.Single
import repository.RoomLayoutListener

/**
 * The chat inbox: the signed-in user's conversations.
 */
class ChatUsersRepository(holder: ApiServiceHolder) : RoomLayoutListener {

    /**
     * The cast throws ClassCastException at construction when holder.i is not an ApiService.
     */
    @JvmField
    val apiService = holder.i as ApiService

    override fun getChatUsers(request: Request<ChatUserRequest>): Single<CommonResponse<ChatUserResponse>> =
        apiService.getChatUsers(request)

    sealed class State {
        object Loading : State()

        class Success(@JvmField val response: CommonResponse<ChatUserResponse>) : State()

        class Error(@JvmField val throwable: Throwable) : State()
    }
}
