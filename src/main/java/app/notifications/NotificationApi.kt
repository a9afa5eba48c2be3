/*
 * Declares the notification data operations. Network calls return Single, and the local cache
 * reads and writes return Maybe, so a cache read may complete without a value.
 */
package app.notifications

import io.reactivex.Single
import io.reactivex.Maybe
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.notification.NotificationRequest
import com.torritra.models.notification.NotificationResponse

interface NotificationApi {

    fun sendRequest(request: Request<Any>): Single<CommonResponse<Any>>

    /**
     * Returns a Long from the cache insert, wrapped in Maybe.
     */
    fun saveNotification(list: NotificationResponse): Maybe<Long>

    fun getNotifications(): Maybe<NotificationResponse>

    /**
     * The unread count comes as a Single, so callers always get one Int or an error.
     */
    fun getUnreadCount(): Single<Int>

    fun fetchNotifications(request: Request<NotificationRequest>)
            : Single<CommonResponse<NotificationResponse>>

    /** The cache write under the name the notification results call it by. */
    fun saveNotificationResponse(response: NotificationResponse): Maybe<Long> = saveNotification(response)
}
