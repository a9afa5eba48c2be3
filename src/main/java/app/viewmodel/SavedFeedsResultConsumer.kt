package app.viewmodel

import api.response.mapper.FeedRepository
import com.torritra.models.error.Error
import com.torritra.viewmodels.feed.FeedViewModel
import io.reactivex.functions.Consumer

/**
 * Hands the states of reading the feed saved on the device (shown offline) to the view model:
 * loading, the saved posts (savedFeedsList) or the error.
 */
class SavedFeedsResultConsumer(
    private val viewModel: FeedViewModel,
    val kind: Int
) : Consumer<FeedRepository.SavedFeedsResult> {
    override fun accept(result: FeedRepository.SavedFeedsResult) {
        when (result) {
            is FeedRepository.SavedFeedsResult.Loading -> viewModel.loading.setValue(true)
            is FeedRepository.SavedFeedsResult.Success -> viewModel.savedFeedsList.setValue(result.data)
            is FeedRepository.SavedFeedsResult.Failure -> {
                val error = Error()
                error.code = ""
                error.message = result.throwable.message
                viewModel.error.setValue(error)
            }
        }
    }
}
