/*
 * Gson model for an analytics event body, mapping each nullable property to the JSON key of the
 * same name.
 */
package com.torritra.models.analytics

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers set only what applies; default Gson settings leave null
 * fields out of the JSON.
 */
data class AnalyticsRequest(
    @SerializedName("productImage") var productImage: String? = null,
    @SerializedName("productVideo") var productVideo: String? = null,
    @SerializedName("action") var action: String? = null,
    @SerializedName("typeId") var typeId: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("socialAccount") var socialAccount: String? = null,
    @SerializedName("downloadFile") var downloadFile: String? = null,
    @SerializedName("banner") var banner: String? = null
)
