package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestRequest
import io.reactivex.Observable

/**
 * Contests and quizzes: the lists by status, a contest's quiz, its entries and comments, and the
 * answers to a quiz.
 */
class ContestRepository(holder: ApiServiceHolder) {

    @JvmField
    val apiService = holder.i as ApiService

    /** A quiz's questions; isFirstPage is false for later pages, which show no loading. */
    @Suppress("UNCHECKED_CAST")
    fun getQuizList(request: Request<ContestRequest>, isFirstPage: Boolean): Observable<ContestState> {
        val states = apiService.getContestQuiz(request).toObservable()
            .map<ContestState> { ContestState.Success(it as CommonResponse<Any>) }
            .onErrorReturn { ContestState.Failure(it) }
        return if (isFirstPage) states.startWith(ContestState.Loading) else states
    }

    /** A contest's entries; isFirstPage is false for later pages, which show no loading. */
    @Suppress("UNCHECKED_CAST")
    fun getResponseList(request: Request<ContestRequest>, isFirstPage: Boolean): Observable<ContestUpdate> {
        val updates = apiService.getContestResponses(request).toObservable()
            .map<ContestUpdate> { ContestUpdate.Success(it as CommonResponse<Any>) }
            .onErrorReturn { ContestUpdate.Failure(it) }
        return if (isFirstPage) updates.startWith(ContestUpdate.Loading) else updates
    }

    /** The contest list with its counts, or a quiz (ContestFetchStateConsumer 0, ContestMultiStateConsumer 2). */
    sealed class ContestState {
        object Loading : ContestState()

        class Success(@JvmField val data: CommonResponse<Any>) : ContestState()

        class Failure(@JvmField val throwable: Throwable) : ContestState()
    }

    /** A quiz's answers saved (ContestFetchStateConsumer 1). */
    sealed class ListState {
        object Loading : ListState()

        class Success(@JvmField val data: CommonResponse<Any>) : ListState()

        class Failure(@JvmField val throwable: Throwable) : ListState()
    }

    /** A tab's contests (ContestMultiStateConsumer 0). */
    sealed class FetchState {
        object Loading : FetchState()

        class Success(@JvmField val data: CommonResponse<Any>) : FetchState()

        class Failure(@JvmField val throwable: Throwable) : FetchState()
    }

    /** An entry's comments (ContestMultiStateConsumer 1). */
    sealed class DetailsState {
        object Loading : DetailsState()

        class Success(@JvmField val data: CommonResponse<Any>) : DetailsState()

        class Failure(@JvmField val throwable: Throwable) : DetailsState()
    }

    /** ContestDispatchConsumer's default kind. */
    sealed class MultiState {
        object Loading : MultiState()

        class Success(@JvmField val data: CommonResponse<Any>) : MultiState()

        class Failure(@JvmField val throwable: Throwable) : MultiState()
    }

    /** A page of a contest's entries (ContestViewModel.applyUpdate). */
    sealed class ContestUpdate {
        object Loading : ContestUpdate()

        class Success(@JvmField val data: CommonResponse<Any>) : ContestUpdate()

        class Failure(@JvmField val throwable: Throwable) : ContestUpdate()
    }

    sealed class ResultState {
        object Loading : ResultState()
    }

    sealed class ActionState {
        class Success(@JvmField val response: CommonResponse<Any>) : ActionState()
    }

    sealed class DeleteResult {
        class Success(@JvmField val response: CommonResponse<Any>) : DeleteResult()
    }

    sealed class ListResult {
        class Success(@JvmField val response: CommonResponse<Any>) : ListResult()
    }

    sealed class LoadResult {
        class Failure(@JvmField val throwable: Throwable) : LoadResult()
    }

    sealed class LoadState {
        class Error(@JvmField val throwable: Throwable) : LoadState()
    }

    sealed class Result {
        class Success(@JvmField val response: CommonResponse<Any>) : Result()
    }

    sealed class SaveResult {
        class Failure(@JvmField val throwable: Throwable) : SaveResult()
    }
}
