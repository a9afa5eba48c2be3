package mappers

import api.response.mapper.WeldeTecRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.weldetec.ExhibitorResponse
import io.reactivex.functions.Function

/** Answers and failures of the booth owner's console, as its observers read them. */
object StateMappers {
    /** The booth profile, asked for as the exhibitor's own analytics page. */
    @JvmField
    val EXHIBITOR_ANALYTICS_SUCCESS = Function<CommonResponse<ExhibitorResponse>, WeldeTecRepository.ExhibitorState> {
        WeldeTecRepository.ExhibitorState.Loaded(it)
    }

    /** A failed lead lookup. */
    @JvmField
    val EXHIBITORS_ERROR = Function<Throwable, WeldeTecRepository.DeleteState> { WeldeTecRepository.DeleteState.Failure(it) }
}
