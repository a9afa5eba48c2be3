package api.response.mapper

import com.torritra.models.common.CommonResponse
import com.torritra.models.eventbanner.EventBannerResponse

/**
 * Event banners for the reception: online from the API, offline from the event_banner table.
 */
class EventBannerRepository(@JvmField val eventBannerRepository: eventbanner.EventBannerRepository) {

    sealed class EventBannerResult {
        object Loading : EventBannerResult()
        class Success(@JvmField val value: CommonResponse<EventBannerResponse>) : EventBannerResult()
        class Data(@JvmField val value: EventBannerResponse) : EventBannerResult()
        class Error(@JvmField val throwable: Throwable) : EventBannerResult()
    }
}
