/*
 * Gson model of two picture strings, thumb and orignal; each key must match the JSON spelling
 * exactly.
 */
package com.torritra.models.people

import com.google.gson.annotations.SerializedName as JsonKey

data class ProfilePictures(

    @JsonKey("thumb")
    val thumb: String? = null,

    @JsonKey("orignal")
    val orignal: String? = null
)
