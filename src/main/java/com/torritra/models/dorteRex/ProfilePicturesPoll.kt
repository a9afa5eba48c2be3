package com.torritra.models.dorteRex

import va.JsonKey

/**
 * Same shape as ProfilePictures but a distinct, non-interchangeable type; not Serializable.
 */
data class ProfilePicturesPoll(
    @JsonKey("thumb")
    val thumb: String? = null,
    @JsonKey("orignal")
    val orignal: String? = null
)
