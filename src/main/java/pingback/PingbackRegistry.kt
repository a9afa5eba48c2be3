/*
 * Holds process-wide pingback state: nullable preferences, a mutable string cache, and a collector
 * that must be set before it is first read.
 */
package pingback

import android.content.SharedPreferences
import collector.PingbackCollector

object PingbackRegistry {
    @JvmField
    var prefs: SharedPreferences? = null

    @JvmField
    var cache = HashMap<String, String>()

    @JvmStatic
    lateinit var pingbackCollector: PingbackCollector
}
