/*
 * Gson model of a min and max pair, both kept as strings, null if absent.
 */
package com.torritra.models.people

import com.google.gson.annotations.SerializedName as JsonKey

data class Length(

    @JsonKey("min")
    val min: String? = null,

    @JsonKey("max")
    val max: String? = null
)
