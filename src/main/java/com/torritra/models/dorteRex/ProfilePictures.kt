/*
 * Pairs the thumb and orignal picture strings read from JSON; both default to null.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as JsonKey

data class ProfilePictures(
    @JsonKey("thumb")
    val thumb: String? = null,
    @JsonKey("orignal")
    val orignal: String? = null
)
