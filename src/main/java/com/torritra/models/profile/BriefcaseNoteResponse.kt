package com.torritra.models.profile

import com.google.gson.annotations.SerializedName

/**
 * A page of the user's notes.
 */
data class BriefcaseNoteResponse(
    @field:SerializedName("totalPages") val totalPages: Int? = null,
    @field:SerializedName("list") val list: List<BriefcaseNote>? = null
)
