package com.torritra.models.profile

import com.google.gson.annotations.SerializedName

/**
 * A page of the briefcase files.
 */
data class BriefcaseFileResponse(
    @field:SerializedName("totalPages") val totalPages: Int? = null,
    @field:SerializedName("list") val list: List<BriefcaseFileItem?>? = null
)
