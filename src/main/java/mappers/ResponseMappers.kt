package mappers

import api.response.mapper.WeldeTecRepository
import com.torritra.models.common.CommonResponse
import io.reactivex.functions.Function

/** Answers and failures of the booth owner's console, as its observers read them. */
object ResponseMappers {
    /** A failed booth profile load. */
    @JvmField
    val EXHIBITOR_ANALYTICS_ERROR = Function<Throwable, WeldeTecRepository.ExhibitorState> { WeldeTecRepository.ExhibitorState.Failure(it) }

    /** The booth profile's info saved. */
    @JvmField
    val ACTIVE_USERS_SUCCESS = Function<CommonResponse<Any>, WeldeTecRepository.SubmitState> { WeldeTecRepository.SubmitState.Loaded(it) }

    /** Products or videos saved. */
    @JvmField
    val DOWNLOAD_SUCCESS = Function<CommonResponse<Any>, WeldeTecRepository.UpdateState> { WeldeTecRepository.UpdateState.Loaded(it) }
}
