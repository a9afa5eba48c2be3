/*
 * Wraps four live-chat calls in Api; each takes the request and the module number and returns the
 * server's answer as a Single, with no scheduler or error mapping added. The service is kept both
 * as apiService and inside api, so the same instance is reachable either way. ChatListState,
 * DeleteMessageState, ChatActionState and ChatReactionState each match one Api method by payload
 * type. The later hierarchies repeat some of those payloads under other names, so the class posted
 * tells which observer path handles them.
 */
package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.DataCommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.GroupChatDeleteResponse
import com.torritra.models.dorteRex.GroupChatListResponse
import com.torritra.models.dorteRex.GroupChatPinUnpinResponse
import com.torritra.models.dorteRex.LiveChatReactionRequest
import com.torritra.models.dorteRex.LiveChatRequest
import io.reactivex.Single

/**
 * The live chat of a session, booth, room or lounge table. type picks the module the call is
 * for, as the chat screen numbers them.
 */
open class GroupChatRepository(holder: ApiServiceHolder) {

    /**
     * Cast once at construction, throwing ClassCastException if the holder's value is not an
     * ApiService; api's initializer reads it, so it must stay declared first.
     */
    @JvmField
    val apiService = holder.i as ApiService

    @JvmField
    val api = Api(apiService)

    class Api(private val apiService: ApiService) {
        // Calls the general live-chat endpoint with whatever type is given, lounge or not; no
        // check is made that type names a known module.
        fun getLoungeChat(request: Request<LiveChatRequest>, type: Int): Single<CommonResponse<GroupChatListResponse>> =
            apiService.getLiveChat(request, type)

        // type is forwarded unchanged, as in every Api method.
        fun deleteMessage(request: Request<LiveChatRequest>, type: Int): Single<CommonResponse<GroupChatDeleteResponse>> =
            apiService.deleteLiveChat(request, type)

        /** Pins or unpins a message. */
        fun sendChatAction(request: Request<LiveChatRequest>, type: Int): Single<CommonResponse<GroupChatPinUnpinResponse>> =
            apiService.liveChatAction(request, type)

        // The answer's payload is typed Any, so readers of ChatReactionState.Success get only the
        // wrapper without a cast.
        fun sendChatReaction(request: Request<LiveChatReactionRequest>, type: Int): Single<CommonResponse<Any>> =
            apiService.liveChatReaction(request, type)
    }

    sealed class ChatListState {
        object Loading : ChatListState()

        /**
         * Carries the same payload as MemberResult.Success.
         */
        class Success(@JvmField val response: CommonResponse<GroupChatListResponse>) : ChatListState()

        class Error(@JvmField val throwable: Throwable) : ChatListState()
    }

    sealed class DeleteMessageState {
        object Loading : DeleteMessageState()

        class Success(@JvmField val response: CommonResponse<GroupChatDeleteResponse>) : DeleteMessageState()

        class Error(@JvmField val throwable: Throwable) : DeleteMessageState()
    }

    sealed class ChatActionState {
        object Loading : ChatActionState()

        class Success(@JvmField val response: CommonResponse<GroupChatPinUnpinResponse>) : ChatActionState()

        class Error(@JvmField val throwable: Throwable) : ChatActionState()
    }

    sealed class ChatReactionState {
        object Loading : ChatReactionState()

        class Success(@JvmField val response: CommonResponse<Any>) : ChatReactionState()

        class Error(@JvmField val throwable: Throwable) : ChatReactionState()
    }

    /** A pin or unpin as StateObserver reads it. */
    sealed class GroupChatResult {
        object Loading : GroupChatResult()

        /**
         * Same payload as ChatActionState.Success; the class posted tells which observer handles
         * it.
         */
        class Success(@JvmField val response: CommonResponse<GroupChatPinUnpinResponse>) : GroupChatResult()

        class Failure(@JvmField val exception: Throwable) : GroupChatResult()

        /**
         * Holds the same field as Failure, so a reader must match both.
         */
        class Error(@JvmField val throwable: Throwable) : GroupChatResult()
    }

    /** A message sent. */
    sealed class Result {
        object Loading : Result()

        class Failure(@JvmField val throwable: Throwable) : Result()
    }

    sealed class MessageResult {
        /**
         * Same payload as GroupChatMessageResult.Success.
         */
        class Success(@JvmField val response: CommonResponse<DataCommonResponse>) : MessageResult()
    }

    sealed class GroupChatMessageResult {
        class Success(@JvmField val response: CommonResponse<DataCommonResponse>) : GroupChatMessageResult()

        class Failure(@JvmField val throwable: Throwable) : GroupChatMessageResult()
    }

    sealed class GroupChatInfoResult {
        class Failure(@JvmField val throwable: Throwable) : GroupChatInfoResult()
    }

    sealed class MemberResult {
        /**
         * Carries the same GroupChatListResponse as ChatListState.Success.
         */
        class Success(@JvmField val response: CommonResponse<GroupChatListResponse>) : MemberResult()

        class Error(@JvmField val throwable: Throwable) : MemberResult()
    }
}
