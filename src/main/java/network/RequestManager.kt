/*
 * Makes one RequestManager and one Volley RequestQueue on first request, then hands the same ones
 * back on later calls.
 */
package network

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/** The app's one Volley request queue, made on first use. */
class RequestManager private constructor(private val context: Context) {
    private var requestQueue: RequestQueue? = null

    fun getRequestQueue(): RequestQueue {
        return requestQueue ?: Volley.newRequestQueue(context).also { requestQueue = it }
    }

    companion object {
        private var instance: RequestManager? = null

        @JvmStatic
        fun getInstance(context: Context): RequestManager? {
            // The application context is kept rather than the caller's, so this held instance
            // never keeps an activity alive.
            return instance ?: RequestManager(context.applicationContext).also { instance = it }
        }
    }
}
