package api.response.mapper

import io.reactivex.functions.Function

/** A comment that failed to delete; feedLikesFallback, a failed load of a post's likes. */
object ResultMapperC : Function<Throwable, FeedRepository.CommentItemResult> {
    override fun apply(throwable: Throwable): FeedRepository.CommentItemResult = FeedRepository.CommentItemResult.Failure(throwable)

    val feedLikesFallback = Function<Throwable, FeedRepository.LikeResult> { FeedRepository.LikeResult.Failure(it) }
}
