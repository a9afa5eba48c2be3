package listeners

import com.android.volley.Response
import com.android.volley.VolleyError

/** A failed live-status lookup leaves the screen as it is. */
class LiveStatusErrorListener : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {}

    companion object {
        @JvmField
        val INSTANCE = LiveStatusErrorListener()
    }
}
