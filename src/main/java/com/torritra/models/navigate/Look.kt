/*
 * Gson model wrapping one optional lookingFor value, left null when absent.
 */
package com.torritra.models.navigate

import com.google.gson.annotations.SerializedName

data class Look(
    @SerializedName("lookingFor")
    val lookingFor: String? = null
)
