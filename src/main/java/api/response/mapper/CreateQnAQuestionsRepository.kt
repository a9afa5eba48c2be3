package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.CreateQnAQuestionResponse
import com.torritra.models.dorteRex.QnARequest
import db.QnaDao
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Asks a question in a session (createQuestion) or in a booth or room (postQuestion); the
 * question asked last is kept in the qnaQuestion table and read back when offline.
 */
open class CreateQnAQuestionsRepository(holder: ApiServiceHolder, @JvmField val qnAQuestionsRepository: QnaDao) {

    @JvmField
    val api = Api(holder.i as ApiService, qnAQuestionsRepository)

    class Api(private val apiService: ApiService, private val cache: QnaDao) {
        /** isSession is 1 for a session question and 0 otherwise. */
        fun createQuestion(request: Request<QnARequest>, isSession: Int): Single<CommonResponse<CreateQnAQuestionResponse>> =
            apiService.createQnAQuestion(request, isSession)

        fun postQuestion(request: Request<QnARequest>, isSession: Int): Single<CommonResponse<CreateQnAQuestionResponse>> =
            apiService.createQnAQuestion(request, isSession)

        fun pendingQuestion(): Maybe<CreateQnAQuestionResponse> = cache.getQuestion()

        /** Drops the kept question before a new one is posted. */
        fun prepare() {
            cache.clearQuestion().subscribeOn(Schedulers.io()).subscribe()
        }
    }

    sealed class CreateQnAQuestionsResult {
        object Loading : CreateQnAQuestionsResult()

        class Success(@JvmField val value: CommonResponse<CreateQnAQuestionResponse>) : CreateQnAQuestionsResult()

        class Data(@JvmField val value: CreateQnAQuestionResponse?) : CreateQnAQuestionsResult()

        class Error(@JvmField val throwable: Throwable) : CreateQnAQuestionsResult()
    }

    sealed class Result {
        object Loading : Result()

        class Success(@JvmField val response: CommonResponse<Any>) : Result()

        class Data(@JvmField val data: CreateQnAQuestionResponse?) : Result()

        class Failure(@JvmField val throwable: Throwable) : Result()

        object Pending : Result()
    }

    sealed class SaveResult {
        class Success(@JvmField val response: CommonResponse<CreateQnAQuestionResponse>) : SaveResult()
    }

    sealed class State {
        class Error(@JvmField val throwable: Throwable) : State()
    }

    /** The item a session question's stream starts with. */
    object SessionQuestions {
        @JvmField val SessionErrorMapper = Result.Loading
    }

    /** The item a booth or room question's stream starts with. */
    object ModuleQuestions {
        @JvmField val ModuleErrorMapper = CreateQnAQuestionsResult.Loading
    }
}
