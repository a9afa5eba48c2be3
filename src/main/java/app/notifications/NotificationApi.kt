package app.notifications

import io.reactivex.Single as ApiCall
import io.reactivex.Maybe as ApiResult
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.notification.NotificationRequest
import com.torritra.models.notification.NotificationResponse

/**
 * saveNotification, getNotifications and getUnreadCount are served from local storage in
 * NotificationApiImpl; the other two use ApiService.
 */
interface NotificationApi {

    fun sendRequest(request: Request<Any>): ApiCall<CommonResponse<Any>>

    fun saveNotification(list: NotificationResponse): ApiResult<Long>

    fun getNotifications(): ApiResult<NotificationResponse>

    fun getUnreadCount(): ApiCall<Int>

    fun fetchNotifications(request: Request<NotificationRequest>)
            : ApiCall<CommonResponse<NotificationResponse>>

    /** The cache write under the name the notification results call it by. */
    fun saveNotificationResponse(response: NotificationResponse): ApiResult<Long> = saveNotification(response)
}
