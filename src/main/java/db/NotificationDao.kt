package db

import com.torritra.models.notification.NotificationResponse
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Cached notifications (table Notification). getAll is the stream read when the list opens
 * offline.
 */
interface NotificationDao {
    fun insertNotifications(response: NotificationResponse): Maybe<Long>

    fun getNotifications(): Maybe<NotificationResponse>

    fun getCount(): Single<Int>

    fun getAll(): Observable<NotificationResponse>
}
