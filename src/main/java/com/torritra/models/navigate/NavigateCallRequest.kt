/*
 * Gson request body with one mutable, nullable source field.
 */
package com.torritra.models.navigate

import com.google.gson.annotations.SerializedName

data class NavigateCallRequest(
    @SerializedName("source")
    var source: String? = ""
)
