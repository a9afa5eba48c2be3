package repository

import com.torritra.models.chat.ChatUserRequest
import com.torritra.models.chat.ChatUserResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import io.reactivex.Single

/**
 * The type ViewModelProviderFactory's provider hands out and the chat inbox's view model takes:
 * the conversations of the signed-in user, a page at a time. The factory casts what its provider
 * hands out to the repository each other id needs, so those repositories are open classes.
 */
interface RoomLayoutListener {
    fun getChatUsers(request: Request<ChatUserRequest>): Single<CommonResponse<ChatUserResponse>>
}
