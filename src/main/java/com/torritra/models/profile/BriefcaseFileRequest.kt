package com.torritra.models.profile

import com.google.gson.annotations.SerializedName

/**
 * A page of the briefcase files, with or without the hidden ones.
 */
data class BriefcaseFileRequest(
    @field:SerializedName("limit") var limit: Int? = null,
    @field:SerializedName("page") var page: Int? = null,
    @field:SerializedName("showHidden") var showHidden: String? = null
)
