package app.cache

import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.a_2

/**
 * Process-wide holders; both stay null until something assigns them.
 */
object CacheHolder {
    var cache: Cache? = null
    var cacheListener: a_2.b_2? = null
}
