package app.db

import com.torritra.models.eventbanner.EventBannerResponse
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Cached event banner (table event_banner). getEventBannerTime stores a response and gives its
 * row id.
 */
interface EventBannerLocalDataSource {
    fun getEventBannerTime(response: EventBannerResponse): Maybe<Long>

    fun getBannerCount(): Single<Int>

    fun getBanner(): Maybe<EventBannerResponse>
}
