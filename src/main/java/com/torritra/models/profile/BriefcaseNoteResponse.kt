package com.torritra.models.profile

import com.google.gson.annotations.SerializedName as b_2

/**
 * A page of the user's notes.
 */
data class BriefcaseNoteResponse(
    @field:b_2("totalPages") val totalPages: Int? = null,
    @field:b_2("list") val list: List<BriefcaseNote>? = null
)
