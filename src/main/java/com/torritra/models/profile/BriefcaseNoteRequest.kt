package com.torritra.models.profile

import com.google.gson.annotations.SerializedName as b_2

/**
 * A page of the user's notes of one kind.
 */
data class BriefcaseNoteRequest(
    @field:b_2("type") val type: String? = null,
    @field:b_2("limit") val limit: Int? = null,
    @field:b_2("page") val page: Int? = null
)
