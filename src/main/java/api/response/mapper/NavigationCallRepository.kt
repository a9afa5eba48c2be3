package api.response.mapper

import api.ApiService
import app.db.NavigateDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.navigate.NavigateCallResponse

/**
 * The navigate call (the user's navigation, profile and feature flags), kept in the Navigate table.
 */
class NavigationCallRepository(@JvmField val api: ApiService, @JvmField val dao: NavigateDao) {

    sealed class Result {
        object Loading : Result()
        class Response(@JvmField val response: CommonResponse<NavigateCallResponse>) : Result()
        class Data(@JvmField val data: NavigateCallResponse) : Result()
        /** The call failed. */
        class Pending(@JvmField val throwable: Throwable) : Result()

        /** The state a call starts with. */
        object Idle {
            @JvmField val instance: Result = Loading
        }
    }
}
