package consumers

import api.response.mapper.GroupChatRepository
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.torritra.models.error.Error
import com.torritra.viewmodels.exhibitor.GroupChatViewModel
import io.reactivex.functions.Consumer

/*
 * The consumers of the group chat's request streams: each hands a state to the view model's
 * LiveData, Loading to loading, Success to the result the chat screen observes, Error to
 * errorResult.
 */

/** The Error the screens show for a failed request: the HTTP code and message, or the exception's message. */
internal fun chatError(throwable: Throwable): Error {
    val error = Error()
    if (throwable is HttpException) {
        error.code = throwable.code().toString()
        error.message = throwable.message()
    } else {
        error.code = ""
        error.message = throwable.message
    }
    return error
}

/** kind 0: the message list (result); kind 1: a reaction (objectResult). */
class ChatStateConsumer(private val model: GroupChatViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(state: Any) {
        when (state) {
            is GroupChatRepository.ChatListState.Loading, is GroupChatRepository.ChatReactionState.Loading ->
                model.loading.value = true
            is GroupChatRepository.ChatListState.Success -> model.result.value = state.response
            is GroupChatRepository.ChatReactionState.Success -> model.objectResult.value = state.response
            is GroupChatRepository.ChatListState.Error -> model.errorResult.value = chatError(state.throwable)
            is GroupChatRepository.ChatReactionState.Error -> model.errorResult.value = chatError(state.throwable)
        }
    }
}

/** A deleted message (deleteResult). */
class MessageStateConsumer(private val model: GroupChatViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(state: Any) {
        when (state) {
            is GroupChatRepository.DeleteMessageState.Loading -> model.loading.value = true
            is GroupChatRepository.DeleteMessageState.Success -> model.deleteResult.value = state.response
            is GroupChatRepository.DeleteMessageState.Error -> model.errorResult.value = chatError(state.throwable)
        }
    }
}

/** A pin or unpin (pinResult). */
class ActionStateConsumer(private val model: GroupChatViewModel) : Consumer<Any> {
    override fun accept(state: Any) {
        when (state) {
            is GroupChatRepository.ChatActionState.Loading -> model.loading.value = true
            is GroupChatRepository.ChatActionState.Success -> model.pinResult.value = state.response
            is GroupChatRepository.ChatActionState.Error -> model.errorResult.value = chatError(state.throwable)
        }
    }
}
