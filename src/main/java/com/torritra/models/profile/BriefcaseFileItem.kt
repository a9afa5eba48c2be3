package com.torritra.models.profile

import com.google.gson.annotations.SerializedName

/**
 * One file in the briefcase.
 */
data class BriefcaseFileItem(
    @field:SerializedName("filename") val filename: String? = null,
    @field:SerializedName("real_filename") val realFilename: String? = null,
    @field:SerializedName("typeId") val typeId: String? = null,
    @field:SerializedName("briefcaseType") val briefcaseType: String? = null,
    @field:SerializedName("isHidden") val isHidden: String? = null,
    @field:SerializedName("isActive") val isActive: String? = null,
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName("typeName") val typeName: String? = null
)
