/*
 * Another separate type with the thumb and orignal keys, both null by default.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as JsonKey

data class ProfilePicturesTeamMember(
    @JsonKey("thumb")
    val thumb: String? = null,
    @JsonKey("orignal")
    val orignal: String? = null
)
