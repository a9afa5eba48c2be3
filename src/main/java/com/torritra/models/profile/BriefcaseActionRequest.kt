package com.torritra.models.profile

import com.google.gson.annotations.SerializedName

/**
 * Adds a file to the briefcase, hides, shows or removes it.
 */
data class BriefcaseActionRequest(
    @field:SerializedName("action") var action: String? = null,
    @field:SerializedName("briefcaseType") var briefcaseType: String? = null,
    @field:SerializedName("filename") var filename: String? = null,
    @field:SerializedName("real_filename") var realFilename: String? = null,
    @field:SerializedName("type") var type: String? = null,
    @field:SerializedName("typeId") var typeId: String? = null
)
