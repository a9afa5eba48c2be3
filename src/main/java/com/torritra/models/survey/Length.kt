/*
 * Serializable optional min and max integer bounds, read by Gson from min and max.
 */
package com.torritra.models.survey

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonKey

data class Length(
    @JsonKey("min")
    val min: Int? = null,
    @JsonKey("max")
    val max: Int? = null
): Serializable
