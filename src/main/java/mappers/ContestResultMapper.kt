package mappers

import api.response.mapper.ContestRepository
import com.torritra.models.common.CommonResponse
import io.reactivex.functions.Function

/** Turns the answer to a contest request into the success state ContestFetchStateConsumer reads. */
class ContestResultMapper : Function<CommonResponse<Any>, ContestRepository.ListState> {
    override fun apply(response: CommonResponse<Any>): ContestRepository.ListState =
        ContestRepository.ListState.Success(response)

    companion object {
        @JvmField
        val INSTANCE = ContestResultMapper()
    }
}
