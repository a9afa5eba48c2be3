/*
 * Implements NotificationApi by routing each call to one of two holders. sendRequest and
 * fetchNotifications go to the ApiService held by apiHolder. saveNotification, getNotifications
 * and getUnreadCount go to the local notification source, and getUnreadCount maps to its getCount.
 * No caching or merging happens here: callers combine the two.
 */
package app.notifications

import androidx.lifecycle.ApiServiceHolder
import db.NotificationDao as NotificationLocalSource
import io.reactivex.Single
import io.reactivex.Maybe
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.notification.NotificationRequest
import com.torritra.models.notification.NotificationResponse
import api.ApiService

class NotificationApiImpl(
    val apiHolder: ApiServiceHolder,
    val localSource: NotificationLocalSource
): NotificationApi {

    override fun sendRequest(request: Request<Any>): Single<CommonResponse<Any>> {
        // apiHolder.i is cast on each call, not at construction, so it must hold an ApiService
        // whenever a network method runs.
        return (apiHolder.i as ApiService).sendRequest(request)
    }

    override fun saveNotification(response: NotificationResponse): Maybe<Long> {
        return  localSource.insertNotifications(response)
    }

    override fun getNotifications(): Maybe<NotificationResponse> {
        return localSource.getNotifications()
    }

    override fun getUnreadCount(): Single<Int> {
        return localSource.getCount()
    }

    override fun fetchNotifications(request: Request<NotificationRequest>):
            Single<CommonResponse<NotificationResponse>> {
        return (apiHolder.i as ApiService).fetchNotifications(request)
    }
}
