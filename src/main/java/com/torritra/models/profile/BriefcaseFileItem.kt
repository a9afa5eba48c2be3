package com.torritra.models.profile

import com.google.gson.annotations.SerializedName as b_2

/**
 * One file in the briefcase.
 */
data class BriefcaseFileItem(
    @field:b_2("filename") val filename: String? = null,
    @field:b_2("real_filename") val realFilename: String? = null,
    @field:b_2("typeId") val typeId: String? = null,
    @field:b_2("briefcaseType") val briefcaseType: String? = null,
    @field:b_2("isHidden") val isHidden: String? = null,
    @field:b_2("isActive") val isActive: String? = null,
    @field:b_2("type") val type: String? = null,
    @field:b_2("typeName") val typeName: String? = null
)
