package com.torritra.models.profile

import com.google.gson.annotations.SerializedName as b_2

/**
 * Adds a file to the briefcase, hides, shows or removes it.
 */
data class BriefcaseActionRequest(
    @field:b_2("action") var action: String? = null,
    @field:b_2("briefcaseType") var briefcaseType: String? = null,
    @field:b_2("filename") var filename: String? = null,
    @field:b_2("real_filename") var realFilename: String? = null,
    @field:b_2("type") var type: String? = null,
    @field:b_2("typeId") var typeId: String? = null
)
