/*
 * Holds the ApiService used for message reactions and the states a reaction call reports: Loading,
 * Success with a CommonArrayResponse of SetReactionResponse, or Error with the Throwable.
 */
package api.response.mapper

import api.ApiService
import com.torritra.models.chat.SetReactionResponse
import com.torritra.models.common.CommonArrayResponse

/**
 * Reactions on a chat message.
 */
class SetReactionRepository(@JvmField val api: ApiService) {

    sealed class SetReactionResult {
        object Loading : SetReactionResult()
        class Success(@JvmField val value: CommonArrayResponse<SetReactionResponse>) : SetReactionResult()
        class Error(@JvmField val throwable: Throwable) : SetReactionResult()
    }
}
