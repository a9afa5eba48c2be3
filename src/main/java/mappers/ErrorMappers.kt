package mappers

import api.response.mapper.WeldeTecRepository
import io.reactivex.functions.Function

/** Failures of the booth owner's console, as its observers read them. */
object ErrorMappers {
    /** The booth profile's info failed to save. */
    @JvmField
    val ACTIVE_USERS_ERROR = Function<Throwable, WeldeTecRepository.SubmitState> { WeldeTecRepository.SubmitState.Failure(it) }

    /** Products or videos failed to save. */
    @JvmField
    val DOWNLOAD_ERROR = Function<Throwable, WeldeTecRepository.UpdateState> { WeldeTecRepository.UpdateState.Failure(it) }
}
