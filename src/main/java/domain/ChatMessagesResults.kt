package domain

import com.torritra.models.chat.ChatMessagesResponse
import com.torritra.models.common.CommonResponse

/**
 * A page of a 1:1 conversation as ChatMessagesViewModel posts it to CallbackDispatcher.
 */
class ChatMessagesResults {
    sealed class Result {
        object Loading : Result()

        class Response(@JvmField val response: CommonResponse<ChatMessagesResponse>) : Result()

        class Failed(@JvmField val throwable: Throwable) : Result()
    }
}
