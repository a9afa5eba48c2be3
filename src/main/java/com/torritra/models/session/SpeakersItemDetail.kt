package com.torritra.models.session

import com.google.gson.annotations.SerializedName

/**
 * A speaker of a session, as the session detail lists it.
 */
data class SpeakersItemDetail(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("name") val name: String = "",
    @field:SerializedName("profileImg") val profileImg: String? = null
)
