package com.torritra.models.profile

import com.google.gson.annotations.SerializedName

/**
 * A page of the user's notes of one kind.
 */
data class BriefcaseNoteRequest(
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName("limit") val limit: Int? = null,
    @field:SerializedName("page") val page: Int? = null
)
