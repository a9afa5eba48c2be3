/*
 * Holds three RxJava Function constants. Each wraps its input, unchanged, in one FeedRepository
 * result case: comment answers, like answers, or a failed contest comment load.
 */
package repository

import api.response.mapper.FeedRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.feeds.CommentResponse
import com.torritra.models.feeds.LikesResponse
import io.reactivex.functions.Function

/** Comment and like answers and failures, as the feed view model's handlers read them. */
object CommentMappers {
    @JvmField
    val COMMENTS_SUCCESS = Function<CommonResponse<CommentResponse>, FeedRepository.CommentResult> {
        FeedRepository.CommentResult.Success(it)
    }

    /**
     * Unlike the others, this gives FeedState.Error, the same thing FeedErrorMapper.INSTANCE
     * returns, so either one can end a contest comments stream.
     */
    @JvmField
    val CONTEST_COMMENTS_ERROR = Function<Throwable, FeedRepository.FeedState> { FeedRepository.FeedState.Error(it) }

    @JvmField
    val LIKES_SUCCESS = Function<CommonResponse<LikesResponse>, FeedRepository.LikeResult> { FeedRepository.LikeResult.Success(it) }
}
