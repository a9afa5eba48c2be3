package api.response.mapper

import app.notifications.NotificationApi
import com.torritra.models.common.CommonResponse
import com.torritra.models.notification.NotificationResponse

/**
 * The user's notifications: online from the API, offline from the Notification table.
 */
class NotificationRepository(@JvmField val cache: NotificationApi) {

    sealed class NotificationResult {
        object Loading : NotificationResult()
        class Response(@JvmField val response: CommonResponse<NotificationResponse>) : NotificationResult()
        /** The notifications read from the table. */
        class Success(@JvmField val response: NotificationResponse) : NotificationResult()
        class Failure(@JvmField val exception: Throwable) : NotificationResult()
    }
}
