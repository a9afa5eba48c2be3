package com.google.android.exoplayer2.ui

import analytics.AnalyticsHelper
import org.json.JSONObject

/**
 * App helper that R8 outlined into this package: adds one analytics property to [properties] and
 * returns the analytics helper of the given kind that sends it.
 */
object AnalyticsEvent {

    @JvmStatic
    fun withProperty(properties: JSONObject, key: String, value: Any?, kind: Int): AnalyticsHelper {
        properties.put(key, value)
        return AnalyticsHelper(kind)
    }
}
