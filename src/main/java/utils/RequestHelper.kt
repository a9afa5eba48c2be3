package utils

import android.content.Context
import app.network.isNetworkConnected

/** Checked before a request is sent: whether the device is online. The screens call it by three names. */
object RequestHelper {
    @JvmStatic
    fun beforeRequest(context: Context): Boolean = isNetworkConnected(context)

    @JvmStatic
    fun show(context: Context): Boolean = beforeRequest(context)

    @JvmStatic
    fun prepare(context: Context): Boolean = beforeRequest(context)
}
