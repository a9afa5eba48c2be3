package com.torritra.models.profile

import com.google.gson.annotations.SerializedName as b_2

/**
 * A page of the briefcase files.
 */
data class BriefcaseFileResponse(
    @field:b_2("totalPages") val totalPages: Int? = null,
    @field:b_2("list") val list: List<BriefcaseFileItem?>? = null
)
