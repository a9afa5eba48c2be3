package mappers

import api.response.mapper.WeldeTecRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.weldetec.ExhibitorResponse
import io.reactivex.functions.Function

/** Answers of the booth owner's console, as its observers read them. */
object SuccessMappers {
    /** The booth profile. */
    @JvmField
    val ANALYTICS_SUCCESS = Function<CommonResponse<ExhibitorResponse>, WeldeTecRepository.ExhibitorState> {
        WeldeTecRepository.ExhibitorState.Loaded(it)
    }
}
