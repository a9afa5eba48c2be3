package com.torritra.models.dorteRex

import va.JsonKey

/**
 * Separate type with ProfilePictures' shape; key "orignal" must stay spelled exactly.
 */
data class ProfilePicturesTeamMember(
    @JsonKey("thumb")
    val thumb: String? = null,
    @JsonKey("orignal")
    val orignal: String? = null
)
