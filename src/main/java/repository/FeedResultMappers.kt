/*
 * Wraps feed list and interests failures, and contest comment answers, each in one FeedRepository
 * result case.
 */
package repository

import api.response.mapper.FeedRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.contest.ContestCommentResponse
import io.reactivex.functions.Function

/** Feed answers and failures, as the feed view model's handlers read them. */
object FeedResultMappers {
    @JvmField
    val FEED_LIST_ERROR = Function<Throwable, FeedRepository.FeedResponseResult> { FeedRepository.FeedResponseResult.Failure(it) }

    /**
     * Gives the same result ApiErrorMapper does: the Throwable wrapped in InterestsResult.Failure.
     */
    @JvmField
    val INTERESTS_ERROR = Function<Throwable, FeedRepository.InterestsResult> { FeedRepository.InterestsResult.Failure(it) }

    /**
     * Pairs with CommentMappers.CONTEST_COMMENTS_ERROR, which gives FeedState.Error for the same
     * contest comments stream.
     */
    @JvmField
    val CONTEST_COMMENTS_SUCCESS = Function<CommonResponse<ContestCommentResponse>, FeedRepository.FeedState> {
        FeedRepository.FeedState.Success(it)
    }
}
