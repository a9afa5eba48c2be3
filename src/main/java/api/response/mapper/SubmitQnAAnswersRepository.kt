/*
 * Wraps the ApiService QnA submit call behind a small Api object and defines the states of a
 * submission: Loading, Success with the server's answer, or Error.
 */
package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.QnARequest
import com.torritra.models.dorteRex.SubmitQnAAnswerResponse
import io.reactivex.Single

/**
 * Answers, comments on, upvotes or moderates a question.
 */
class SubmitQnAAnswersRepository(holder: ApiServiceHolder) {

    /**
     * Built once, at construction; the cast throws ClassCastException when holder.i is not an
     * ApiService.
     */
    @JvmField
    val api = Api(holder.i as ApiService)

    /**
     * Api passes request and typeId through unchanged, so its result is the service's own Single.
     */
    class Api(private val apiService: ApiService) {
        /** typeId is 1 for a session question and 0 otherwise. */
        fun submit(request: Request<QnARequest>, typeId: Int): Single<CommonResponse<SubmitQnAAnswerResponse>> =
            apiService.submitQnAAnswer(request, typeId)
    }

    sealed class SubmitQnAAnswersResult {
        object Loading : SubmitQnAAnswersResult()

        class Success(@JvmField val value: CommonResponse<SubmitQnAAnswerResponse>) : SubmitQnAAnswersResult()

        class Error(@JvmField val throwable: Throwable) : SubmitQnAAnswersResult()
    }

    /**
     * A second, one-case result shape that holds the same response type as
     * SubmitQnAAnswersResult.Success.
     */
    sealed class Result {
        class Success(@JvmField val response: CommonResponse<SubmitQnAAnswerResponse>) : Result()
    }
}
