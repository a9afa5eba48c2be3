/*
 * Carries the API service the time-zone list is fetched through, and the states a fetch reports:
 * loading, the response, or the thrown failure.
 */
package timezone

import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.onboarding.Timezones

/**
 * The time zones the user can pick from.
 */
class TimezoneRepository(@JvmField val service: ApiService) {

    sealed class State {
        object Loading : State()
        class Success(@JvmField val data: CommonResponse<Timezones>) : State()
        class Error(@JvmField val throwable: Throwable) : State()
    }
}
