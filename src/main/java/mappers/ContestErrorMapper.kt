package mappers

import api.response.mapper.ContestRepository
import io.reactivex.functions.Function

/** Turns a failed contest request into the failure state ContestFetchStateConsumer reads. */
class ContestErrorMapper : Function<Throwable, ContestRepository.ListState> {
    override fun apply(throwable: Throwable): ContestRepository.ListState =
        ContestRepository.ListState.Failure(throwable)

    companion object {
        @JvmField
        val INSTANCE = ContestErrorMapper()
    }
}
