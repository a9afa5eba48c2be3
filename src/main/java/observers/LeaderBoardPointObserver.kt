/*
 * Turns each value the points stream emits into a view model update. Either Loading kind sets
 * loading to true, and a success publishes a points array response. A failure becomes an Error
 * with a code and a message. Any other value, null included, changes nothing.
 */
package observers

import api.response.mapper.LeaderBoardRepository
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.SuccessArray
import com.torritra.models.error.Error
import com.torritra.models.leaderboard.LeaderBoardPointsResponse
import com.torritra.viewmodels.leaderboard.LeaderBoardPointViewModel
import io.reactivex.functions.Consumer

/**
 * Posts the points screen's stream to its view model: loading, the points rules (a kept rule
 * comes as a one-row list) and the failures as an Error.
 */
class LeaderBoardPointObserver(private val viewModel: LeaderBoardPointViewModel) : Consumer<Any?> {

    override fun accept(result: Any?) {
        when (result) {
            is LeaderBoardRepository.Result.Loading, is LeaderBoardRepository.LeaderBoardResult.Loading ->
                viewModel.loading.value = true
            is LeaderBoardRepository.LeaderBoardResult.Success -> {
                // The cast only declares the element type; the rows in the list are not checked
                // here.
                @Suppress("UNCHECKED_CAST")
                when (val points = result.points) {
                    is CommonArrayResponse<*> ->
                        viewModel.leaderBoardPointResponse.value = points as CommonArrayResponse<LeaderBoardPointsResponse>
                    is LeaderBoardPointsResponse ->
                        viewModel.leaderBoardPointResponse.value = CommonArrayResponse(SuccessArray(arrayListOf(points)))
                }
            }
            is LeaderBoardRepository.LeaderBoardResult.Failure -> {
                // Built fresh for each failure, because both branches below fill its code and
                // message.
                val error = Error()
                val exception = result.exception
                // An HTTP failure carries a status, so for example a 404 becomes code "404", with
                // the status message as its message.
                if (exception is HttpException) {
                    error.code = exception.code().toString()
                    error.message = exception.message()
                } else {
                    // Other throwables have no status, so code stays empty and the message is the
                    // throwable's own, which can be null.
                    error.code = ""
                    error.message = exception.message
                }
                viewModel.error.value = error
            }
        }
    }
}
