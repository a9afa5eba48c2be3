package api.response.mapper

import com.torritra.models.common.CommonResponse

/**
 * Results of the shared mappers' common-action variant.
 */
class CommonActionRepository {
    sealed class State {
        class Success(@JvmField val response: CommonResponse<*>?) : State()
    }
}
