// Invented name of Volley's HttpHeaderParser (com.android.volley.toolbox): the cache entry a
// response's headers allow, handed on to parseCacheHeaders.
package app.network

import com.android.volley.Cache
import com.android.volley.NetworkResponse
import com.android.volley.toolbox.HttpHeaderParser

object NetworkResponseParser {
    @JvmStatic
    fun buildCacheEntry(response: NetworkResponse?): Cache.Entry? = HttpHeaderParser.parseCacheHeaders(response)
}
