/*
 * Holds the notification source used to mark notifications read, and the three states an observer
 * of that call sees.
 */
package api.response.mapper

import app.notifications.NotificationApi
import com.torritra.models.common.CommonResponse

/**
 * Marks the user's notifications read.
 */
class MarkReadRepository(@JvmField val dataSource: NotificationApi) {

    sealed class MarkReadSchedulers {
        /** The call is running. */
        object MarkReadIoSchedulers : MarkReadSchedulers()
        /**
         * Keeps the server's answer whole, with its data typed as Any.
         */
        class Success(@JvmField val value: CommonResponse<Any>) : MarkReadSchedulers()
        class Error(@JvmField val throwable: Throwable) : MarkReadSchedulers()
    }
}
