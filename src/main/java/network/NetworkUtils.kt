package network

import android.content.Context

/**
 * Whether the device has a connected network; both names answer the same question, through
 * app.network's isNetworkAvailable.
 */
object NetworkUtils {
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = app.network.isNetworkAvailable(context)

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = isNetworkAvailable(context)

    /** The names the paging listeners and the click dispatcher ask by. */
    @JvmStatic
    fun canLoad(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun checkConnection(context: Context?): Boolean = isNetworkAvailable(context)
}
