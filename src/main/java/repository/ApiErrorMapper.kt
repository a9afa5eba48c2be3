package repository

import api.response.mapper.FeedRepository
import io.reactivex.functions.Function

/** A failed load of a post's likers, as the likes sheet's handler reads it. */
object ApiErrorMapper : Function<Throwable, FeedRepository.InterestsResult> {
    override fun apply(throwable: Throwable): FeedRepository.InterestsResult = FeedRepository.InterestsResult.Failure(throwable)
}
