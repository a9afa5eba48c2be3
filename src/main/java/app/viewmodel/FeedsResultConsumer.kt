package app.viewmodel

import api.response.mapper.FeedRepository
import com.torritra.models.error.Error
import com.torritra.viewmodels.feed.FeedViewModel
import io.reactivex.functions.Consumer

/**
 * Hands a feed page request's states to the view model: loading, the page (feedsList) or the
 * error. isBookmarkedFeed tells a bookmarked-feed request from the event feed's.
 */
class FeedsResultConsumer(
    private val viewModel: FeedViewModel,
    val isBookmarkedFeed: Boolean
) : Consumer<FeedRepository.FeedsResult> {
    override fun accept(result: FeedRepository.FeedsResult) {
        when (result) {
            is FeedRepository.FeedsResult.Loading -> viewModel.loading.setValue(true)
            is FeedRepository.FeedsResult.Success -> viewModel.feedsList.setValue(result.data)
            is FeedRepository.FeedsResult.Failure -> {
                val error = Error()
                error.code = ""
                error.message = result.throwable.message
                viewModel.error.setValue(error)
            }
        }
    }
}
