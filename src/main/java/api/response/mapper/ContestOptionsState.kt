/*
 * Builds an Api wrapper around the holder's ApiService, which exposes only liking a contest
 * comment, and declares the result families a contest entry's screens use to report outcomes. Most
 * families pair Loading with a Success holding a CommonResponse<Any> and a Failure holding the
 * Throwable. UpdateResult, ActionState and LoadState carry only some of these kinds.
 */
package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.feeds.FeedRequest
import io.reactivex.Single

/**
 * What can be done to a contest entry: like it or a comment, delete it, and who liked it.
 */
class ContestOptionsState(holder: ApiServiceHolder) {

    /**
     * The cast runs once, at construction, and throws if holder.i is not an ApiService. Api keeps
     * the service private, so callers reach it only through Api's methods.
     */
    @JvmField
    val api = Api(holder.i as ApiService)

    class Api(private val apiService: ApiService) {
        fun likeComment(request: Request<FeedRequest>): Single<CommonResponse<Any>> = apiService.likeContestComment(request)
    }

    /** ContestOptionsFetchStateConsumer. */
    sealed class OptionsFetchState {
        object Loading : OptionsFetchState()

        class Success(@JvmField val data: CommonResponse<Any>) : OptionsFetchState()

        class Failure(@JvmField val throwable: Throwable) : OptionsFetchState()
    }

    /** ContestOptionsLoadStateConsumer: an entry deleted (0) or a like (1). */
    sealed class OptionsLoadState {
        object Loading : OptionsLoadState()

        class Success(@JvmField val data: CommonResponse<Any>) : OptionsLoadState()

        class Failure(@JvmField val throwable: Throwable) : OptionsLoadState()
    }

    /** Who liked an entry or a comment (ContestOptionsViewModel.applyResult). */
    abstract class OptionsResult {
        object Loading : OptionsResult()

        class Success(@JvmField val data: CommonResponse<Any>) : OptionsResult()

        class Failure(@JvmField val throwable: Throwable) : OptionsResult()
    }

    sealed class Result {
        object Loading : Result()

        class Success(@JvmField val response: CommonResponse<Any>) : Result()

        class Failure(@JvmField val throwable: Throwable) : Result()
    }

    sealed class UpdateResult {
        class Success(@JvmField val response: CommonResponse<Any>) : UpdateResult()

        class Failure(@JvmField val throwable: Throwable) : UpdateResult()
    }

    sealed class ActionState {
        class Success(@JvmField val response: CommonResponse<Any>) : ActionState()
    }

    sealed class LoadState {
        class Error(@JvmField val throwable: Throwable) : LoadState()
    }
}
