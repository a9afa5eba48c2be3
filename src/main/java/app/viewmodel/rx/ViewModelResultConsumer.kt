package app.viewmodel.rx

import api.response.mapper.GroupChatRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.DataCommonResponse
import com.torritra.viewmodels.exhibitor.GroupChatViewModel
import consumers.chatError
import io.reactivex.functions.Consumer

/**
 * Hands the states of a sent chat message to the chat view model: Loading to loading, the
 * server's answer to dataResult, a failure to errorResult.
 */
class ViewModelResultConsumer(private val model: GroupChatViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(state: Any) {
        when (state) {
            is GroupChatRepository.Result.Loading -> model.loading.value = true
            is GroupChatRepository.MemberResult.Success ->
                @Suppress("UNCHECKED_CAST")
                model.dataResult.value = (state.response as CommonResponse<*>) as CommonResponse<DataCommonResponse>
            is GroupChatRepository.MemberResult.Error -> model.errorResult.value = chatError(state.throwable)
        }
    }
}
