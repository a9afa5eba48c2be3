package com.facebook.appevents

import org.json.JSONObject

/**
 * App helper that R8 outlined into this package: a new analytics property object holding one
 * key and value.
 */
object AnalyticsProperties {

    @JvmStatic
    fun of(key: String, value: Any?): JSONObject {
        return JSONObject().put(key, value)
    }
}
