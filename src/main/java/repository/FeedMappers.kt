/*
 * Three Function constants, each wrapping its input unchanged in one FeedRepository result case:
 * the feed list, the interests answer, or a failed post load.
 */
package repository

import api.response.mapper.FeedRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.feeds.FeedResponse
import com.torritra.models.feeds.InterestsResponse
import io.reactivex.functions.Function

/** Feed answers and failures, as the feed view model's handlers read them. */
object FeedMappers {
    @JvmField
    val FEED_LIST_SUCCESS = Function<CommonResponse<FeedResponse>, FeedRepository.FeedResponseResult> {
        FeedRepository.FeedResponseResult.Success(it)
    }

    @JvmField
    val INTERESTS_SUCCESS = Function<CommonResponse<InterestsResponse>, FeedRepository.InterestsResult> {
        FeedRepository.InterestsResult.Success(it)
    }

    /**
     * FeedPostMappers.FEED_POST_SUCCESS makes the success side of the same FeedItemResult type, so
     * a single post stream can end in either case.
     */
    @JvmField
    val FEED_POST_ERROR = Function<Throwable, FeedRepository.FeedItemResult> { FeedRepository.FeedItemResult.Failure(it) }
}
