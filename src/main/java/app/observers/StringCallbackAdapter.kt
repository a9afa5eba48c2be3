/*
 * Adapts a string callback to AnalyticsTracker. onSelected forwards only String arguments and
 * drops anything else, including null.
 */
package app.observers

import callbacks.AnalyticsTracker

class StringCallbackAdapter(private val callback: (String) -> Unit) : AnalyticsTracker {
    override fun onSelected(t: Any?) {
        if (t is String) {
            callback(t)
        }
    }
}
