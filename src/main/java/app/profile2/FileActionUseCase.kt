package app.profile2

import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.profile.BriefcaseActionResponse

/**
 * Actions on a briefcase file (download, delete).
 */
class FileActionUseCase(@JvmField val api: ApiService) {

    sealed class Result {
        object Loading : Result()
        class Response(@JvmField val response: CommonResponse<BriefcaseActionResponse>) : Result()
        class Error(@JvmField val throwable: Throwable) : Result()

        /** The state an action starts with. */
        object Idle {
            @JvmField val instance: Result = Loading
        }
    }
}
