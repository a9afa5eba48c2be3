/*
 * Exposes the holder's ApiService for deleting a conversation and declares three result families
 * for it. DeleteChatResult and State each have loading, success and failure kinds under different
 * names, and Result has only a Failure.
 */
package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse

/**
 * Deleting a 1:1 conversation (ApiService.deleteChat).
 */
class DeleteChatRepository(holder: ApiServiceHolder) {

    @JvmField
    val apiService = holder.i as ApiService

    sealed class DeleteChatResult {
        object Loading : DeleteChatResult()

        class Success(@JvmField val value: CommonResponse<Any>) : DeleteChatResult()

        class Error(@JvmField val throwable: Throwable) : DeleteChatResult()
    }

    sealed class State {
        object Loading : State()

        class Loaded(@JvmField val response: CommonResponse<Any>) : State()

        class Failed(@JvmField val throwable: Throwable) : State()
    }

    sealed class Result {
        class Failure(@JvmField val throwable: Throwable) : Result()
    }
}
