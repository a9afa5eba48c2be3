/*
 * Request body carrying one mutable source field, defaulting to an empty string.
 */
package com.torritra.models.livestatus

import com.google.gson.annotations.SerializedName as JsonKey

data class LiveStatusCallRequest(
    @JsonKey("source")
    var source: String? = ""
)
