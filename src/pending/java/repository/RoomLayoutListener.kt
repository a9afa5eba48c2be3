package repository

import com.torritra.models.chat.ChatUserRequest
import com.torritra.models.chat.ChatUserResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import io.reactivex.Single

/**
 * The type ViewModelProviderFactory's provider hands out and the chat inbox's view model takes:
 * the conversations of the signed-in user, a page at a time.
 */
interface RoomLayoutListener {
    fun getChatUsers(request: Request<ChatUserRequest>): Single<CommonResponse<ChatUserResponse>>
}
