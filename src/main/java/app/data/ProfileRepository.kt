package app.data

import api.ApiService
import com.torritra.models.common.CommonResponse

/**
 * The profile sections' calls: web settings, tickets and invoices, the settings submit.
 */
class ProfileRepository(@JvmField val apiService: ApiService) {

    sealed class Result {
        object Loading : Result()
        class Success(@JvmField val response: CommonResponse<*>) : Result()
        class Error(@JvmField val throwable: Throwable) : Result()
    }
}
