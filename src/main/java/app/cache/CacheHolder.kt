/*
 * Holds a process-wide cache and data source factory, both null until assigned.
 */
package app.cache

import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.DataSource

object CacheHolder {
    var cache: Cache? = null
    var cacheListener: DataSource.Factory? = null
}
