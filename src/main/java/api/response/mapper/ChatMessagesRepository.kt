/*
 * Wraps the ApiService taken from the holder so callers can page through a conversation's messages
 * and send one, each call handing back the service's Single unchanged and unsubscribed. State and
 * ChatMessagesResult carry the outcome of those calls to subscribers, and this class builds none
 * of them itself.
 */
package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.chat.ChatMessagesRequest
import com.torritra.models.chat.ChatMessagesResponse
import com.torritra.models.chat.SendMessageRequest
import com.torritra.models.chat.SendMessageResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import io.reactivex.Single

/**
 * A 1:1 conversation: its messages, a page at a time, and sending one.
 */
open class ChatMessagesRepository(holder: ApiServiceHolder) {

    /**
     * The cast runs once, at construction, and throws ClassCastException if holder.i is not an
     * ApiService.
     */
    @JvmField
    val apiService = holder.i as ApiService

    fun getChatMessages(request: Request<ChatMessagesRequest>): Single<CommonResponse<ChatMessagesResponse>> =
        apiService.getChatMessages(request)

    fun sendMessage(request: Request<SendMessageRequest>): Single<CommonResponse<SendMessageResponse>> =
        apiService.sendMessage(request)

    /** A message sent, as CallbackDispatcher reads it. */
    sealed class State {
        object Loading : State()

        class Success(@JvmField val response: CommonResponse<SendMessageResponse>) : State()

        class Error(@JvmField val throwable: Throwable) : State()
    }

    sealed class ChatMessagesResult {
        class Failure(@JvmField val throwable: Throwable) : ChatMessagesResult()
    }
}
