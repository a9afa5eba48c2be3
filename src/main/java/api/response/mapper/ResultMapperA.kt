package api.response.mapper

import com.torritra.models.common.CommonResponse
import com.torritra.models.feeds.CommentsItem
import io.reactivex.functions.Function

/** A comment deleted, as the feed view model's handler reads it. */
object ResultMapperA : Function<CommonResponse<CommentsItem>, FeedRepository.CommentItemResult> {
    override fun apply(response: CommonResponse<CommentsItem>): FeedRepository.CommentItemResult =
        FeedRepository.CommentItemResult.Success(response)
}
