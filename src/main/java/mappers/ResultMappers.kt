package mappers

import api.response.mapper.WeldeTecRepository
import com.torritra.models.common.CommonResponse
import io.reactivex.functions.Function

/** Answers and failures of the booth owner's console, as its observers read them. */
object ResultMappers {
    /** A failed booth profile load. */
    @JvmField
    val ANALYTICS_ERROR = Function<Throwable, WeldeTecRepository.ExhibitorState> { WeldeTecRepository.ExhibitorState.Failure(it) }

    /** A lead looked up from a scanned badge. */
    @JvmField
    val EXHIBITORS_SUCCESS = Function<CommonResponse<Any>, WeldeTecRepository.DeleteState> { WeldeTecRepository.DeleteState.Loaded(it) }
}
