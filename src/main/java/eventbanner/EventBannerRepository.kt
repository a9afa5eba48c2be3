package eventbanner

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.eventbanner.EventBannerRequest
import com.torritra.models.eventbanner.EventBannerResponse
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Event banners: fetched from the API, kept in the event_banner table.
 */
interface EventBannerRepository {
    fun fetchEventBanner(request: Request<EventBannerRequest>): Single<CommonResponse<EventBannerResponse>>

    /** Stores the banners and answers their row id. */
    fun getEventBannerTime(response: EventBannerResponse): Maybe<Long>

    fun getBannerCount(): Single<Int>

    fun getBanner(): Maybe<EventBannerResponse>

    /** The cache write under the name the banner results call it by. */
    fun cacheEventBanner(response: EventBannerResponse): Maybe<Long> = getEventBannerTime(response)
}
