/*
 * Same two keys and null defaults as ProfilePictures, kept as its own type.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as JsonKey

data class ProfilePicturesPoll(
    @JsonKey("thumb")
    val thumb: String? = null,
    @JsonKey("orignal")
    val orignal: String? = null
)
