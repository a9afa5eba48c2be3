package repository

import api.response.mapper.FeedRepository
import io.reactivex.functions.Function

/** Comment and like failures, as the feed view model's handlers read them. */
object CommentErrorMappers {
    @JvmField
    val COMMENTS_ERROR = Function<Throwable, FeedRepository.CommentResult> { FeedRepository.CommentResult.Failure(it) }

    @JvmField
    val LIKES_ERROR = Function<Throwable, FeedRepository.LikeResult> { FeedRepository.LikeResult.Failure(it) }
}
