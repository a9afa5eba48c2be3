/*
 * Implements EventBannerRepository by sending banner fetch requests to the remote ApiService and
 * answering time, count and cached-banner queries from the local data source. Each method returns
 * one source's Rx stream unchanged.
 */
package eventbanner

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import app.db.EventBannerLocalDataSource
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.eventbanner.EventBannerRequest
import com.torritra.models.eventbanner.EventBannerResponse
import io.reactivex.Single
import io.reactivex.Maybe

class EventBannerRepositoryImpl(
  val serviceHolder: ApiServiceHolder,
  val dataSource: EventBannerLocalDataSource,
) : EventBannerRepository {
    override fun fetchEventBanner(
        request: Request<EventBannerRequest>,
    ): Single<CommonResponse<EventBannerResponse>> =
        (serviceHolder.i as ApiService).fetchEventBanner(request)

    override fun getEventBannerTime(response: EventBannerResponse): Maybe<Long> {
        return dataSource.getEventBannerTime(response)
    }

    override fun getBannerCount(): Single<Int> = dataSource.getBannerCount()

    override fun getBanner(): Maybe<EventBannerResponse> = dataSource.getBanner()
}
