package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.GetQnAQuestionsResponse
import com.torritra.models.dorteRex.QnARequest
import com.torritra.models.feeds.CommentResponse
import db.QnaDao
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The Q&A list of a booth or room (and of a session, whose questions come back as comments);
 * the last list is kept in the getQnaQuestion table for offline reading.
 */
class GetQnAQuestionsRepository(holder: ApiServiceHolder, @JvmField val cache: QnaDao) {

    @JvmField
    val api = Api(holder.i as ApiService, cache)

    class Api(private val apiService: ApiService, private val cache: QnaDao) {
        fun questions(request: Request<QnARequest>): Single<CommonResponse<GetQnAQuestionsResponse>> =
            apiService.getQnAQuestions(request)

        fun cachedQuestions(): Maybe<GetQnAQuestionsResponse> = cache.getQnAQuestions()

        /** Drops the kept list before a fresh one is asked for. */
        fun clear() {
            cache.clearQnAQuestions().subscribeOn(Schedulers.io()).subscribe()
        }

        fun comment(request: Request<QnARequest>): Single<CommonResponse<CommentResponse>> =
            apiService.getSessionQnA(request)
    }

    /** The question list as StateObserver reads it. */
    sealed class QnAResult {
        object Loading : QnAResult()

        class Response(@JvmField val response: CommonResponse<GetQnAQuestionsResponse>) : QnAResult()

        /** Kept data; the observer wraps it as a response. */
        class Success(@JvmField val response: GetQnAQuestionsResponse?) : QnAResult() {
            constructor(response: CommonResponse<GetQnAQuestionsResponse>) : this(response.success?.data)
        }

        class Failure(@JvmField val exception: Throwable) : QnAResult()

        object Completed : QnAResult()
    }

    /** The session list (comments) as ViewModelStateObserver reads it. */
    sealed class Result {
        object Loading : Result()

        class Response(@JvmField val response: CommonResponse<CommentResponse>) : Result()

        class Data(@JvmField val data: CommentResponse?) : Result()

        object Pending : Result()
    }
}
