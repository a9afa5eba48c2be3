/*
 * Holds the API service for the language call and its states: loading, a response of any payload
 * type, or a failure.
 */
package user

import api.ApiService
import com.torritra.models.common.CommonResponse

/**
 * The user's app language.
 */
class LanguageRepository(@JvmField val service: ApiService) {

    sealed class Result {
        object Loading : Result()
        class Response(@JvmField val response: CommonResponse<*>) : Result()
        class Error(@JvmField val throwable: Throwable) : Result()
    }
}
