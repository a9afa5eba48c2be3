package repository

import api.response.mapper.FeedRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.feeds.FeedItem
import io.reactivex.functions.Function

/** A post opened, as the feed view model's handlers read it. */
object FeedPostMappers {
    @JvmField
    val FEED_POST_SUCCESS = Function<CommonResponse<FeedItem>, FeedRepository.FeedItemResult> { FeedRepository.FeedItemResult.Success(it) }
}
