package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.analytics.AnalyticsRequest
import com.torritra.models.common.CommonResponse

/**
 * Sends an analytics event (a tap on a booth, banner, link ...) to the server.
 */
class AnalyticsRepository(holder: ApiServiceHolder) {

    @JvmField
    val apiService = holder.i as ApiService

    sealed class AnalyticsResult {
        object Loading : AnalyticsResult()

        class Success(@JvmField val value: CommonResponse<AnalyticsRequest>) : AnalyticsResult()

        class Error(@JvmField val throwable: Throwable) : AnalyticsResult()
    }
}
