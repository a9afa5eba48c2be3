package utils

import android.content.Context
import app.network.isNetworkConnected

/** Checked before a request is sent: whether the device is online. */
object RequestHelper {
    @JvmStatic
    fun beforeRequest(context: Context): Boolean = isNetworkConnected(context)
}
