package app.repository

import api.response.mapper.FeedRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.feeds.FeedResponse
import com.torritra.models.feeds.FeedsItem
import io.reactivex.functions.Function

/** A page of the feed: its posts. */
object FeedsResponseMapper : Function<CommonResponse<FeedResponse>, FeedRepository.FeedsResult> {
    override fun apply(response: CommonResponse<FeedResponse>): FeedRepository.FeedsResult =
        FeedRepository.FeedsResult.Success(response)
}

/** A page of the feed that failed to load. */
object FeedsErrorMapper : Function<Throwable, FeedRepository.FeedsResult> {
    override fun apply(throwable: Throwable): FeedRepository.FeedsResult = FeedRepository.FeedsResult.Failure(throwable)
}

/** The kept posts. */
object SavedFeedsResponseMapper : Function<List<FeedsItem?>, FeedRepository.SavedFeedsResult> {
    override fun apply(feeds: List<FeedsItem?>): FeedRepository.SavedFeedsResult =
        FeedRepository.SavedFeedsResult.Success(feeds.filterNotNull())
}

/** The kept posts failed to read. */
object SavedFeedsErrorMapper : Function<Throwable, FeedRepository.SavedFeedsResult> {
    override fun apply(throwable: Throwable): FeedRepository.SavedFeedsResult = FeedRepository.SavedFeedsResult.Failure(throwable)
}
