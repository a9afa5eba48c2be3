package api.response.mapper

import api.ApiService
import com.torritra.models.common.CommonResponse

/**
 * The user's profile: its settings and fields, the option lists (industries, interests, looking
 * for), the cover images and the profile update.
 */
class ProfileSettingRepository(@JvmField val api: ApiService) {

    /** Option lists (Response, Failed) and the profile update (Success, Error). */
    sealed class Result {
        object Loading : Result()
        class Response(@JvmField val response: CommonResponse<*>) : Result()
        class Success(@JvmField val response: CommonResponse<*>) : Result()
        class Failed(@JvmField val throwable: Throwable) : Result()
        class Error(@JvmField val throwable: Throwable) : Result()
    }

    /** The profile settings (Success, Failure) and the cover images (Success, Error). */
    sealed class ProfileSettingResult {
        object Loading : ProfileSettingResult()
        class Success(@JvmField val response: CommonResponse<*>) : ProfileSettingResult() {
            @JvmField val value = response
        }
        class Failure(@JvmField val exception: Throwable) : ProfileSettingResult()
        class Error(@JvmField val throwable: Throwable) : ProfileSettingResult()
    }
}
