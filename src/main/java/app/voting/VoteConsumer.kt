package app.voting

import api.response.mapper.SubmitVotePollRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.SubmitVoteResponse
import com.torritra.viewmodels.exhibitor.SubmitVotePollViewModel
import io.reactivex.functions.Consumer

/**
 * Hands the states of a poll vote to the view model: Loading to loading, the server's (or the
 * offline) answer to result, a failure to buffer.
 */
class VoteConsumer(private val model: SubmitVotePollViewModel) : Consumer<Any> {
    override fun accept(state: Any) {
        when (state) {
            is SubmitVotePollRepository.Result.Loading -> model.loading.value = true
            is SubmitVotePollRepository.Result.Success -> {
                model.loading.value = false
                model.result.value = state.response
            }
            is SubmitVotePollRepository.Result.Offline -> {
                model.loading.value = false
                @Suppress("UNCHECKED_CAST")
                model.result.value = state.response as CommonResponse<SubmitVoteResponse>
            }
            is SubmitVotePollRepository.Result.Failure -> {
                model.loading.value = false
                model.buffer.onNext(state.throwable)
            }
        }
    }
}
