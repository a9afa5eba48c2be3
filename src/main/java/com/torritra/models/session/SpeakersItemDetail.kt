package com.torritra.models.session

import com.google.gson.annotations.SerializedName as b_2

/**
 * A speaker of a session, as the session detail lists it.
 */
data class SpeakersItemDetail(
    @field:b_2("id") val id: String? = null,
    @field:b_2("name") val name: String = "",
    @field:b_2("profileImg") val profileImg: String? = null
)
