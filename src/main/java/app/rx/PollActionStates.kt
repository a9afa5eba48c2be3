package app.rx

import api.response.mapper.ActionPollRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ActionPollResponse
import com.torritra.viewmodels.exhibitor.ActionPollViewModel
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/*
 * The steps of a host's poll action request (start, end, edit, show results): the answer or
 * failure becomes an ActionPollRepository.State, which PollActionConsumer hands to the view model.
 */

/** The server's answer. */
class PollActionMapper private constructor() : Function<CommonResponse<ActionPollResponse>, Any> {
    companion object {
        @JvmField
        val INSTANCE = PollActionMapper()
    }

    override fun apply(response: CommonResponse<ActionPollResponse>): Any = ActionPollRepository.State.Loaded(response)
}

class PollActionErrorHandler private constructor() : Function<Throwable, Any> {
    companion object {
        @JvmField
        val INSTANCE = PollActionErrorHandler()
    }

    override fun apply(throwable: Throwable): Any = ActionPollRepository.State.Failed(throwable)
}

/** Offline the request is answered by the offline response, shown like any other answer. */
class OfflinePollMapper private constructor() : Function<CommonResponse<Any>, Any> {
    companion object {
        @JvmField
        val INSTANCE = OfflinePollMapper()
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(response: CommonResponse<Any>): Any =
        ActionPollRepository.State.Loaded(response as CommonResponse<ActionPollResponse>)
}

class OfflinePollErrorHandler private constructor() : Function<Throwable, Any> {
    companion object {
        @JvmField
        val INSTANCE = OfflinePollErrorHandler()
    }

    override fun apply(throwable: Throwable): Any = ActionPollRepository.State.Failed(throwable)
}

/** Loading to loading, the answer to response (pollActionResponse), a failure to pollCache (pollActionError). */
class PollActionConsumer(private val model: ActionPollViewModel) : Consumer<Any> {
    override fun accept(state: Any) {
        when (state) {
            is ActionPollRepository.Result.Loading -> model.loading.value = true
            is ActionPollRepository.State.Loaded -> {
                model.loading.value = false
                model.response.value = state.response
            }
            is ActionPollRepository.State.Failed -> {
                model.loading.value = false
                model.pollCache.onNext(true)
            }
        }
    }
}
