package repository

import api.response.mapper.FeedRepository
import io.reactivex.functions.Function

/** A comment on a contest entry that failed to post. */
class FeedErrorMapper private constructor() : Function<Throwable, FeedRepository.FeedState> {
    override fun apply(throwable: Throwable): FeedRepository.FeedState = FeedRepository.FeedState.Error(throwable)

    companion object {
        @JvmField
        val INSTANCE = FeedErrorMapper()
    }
}
