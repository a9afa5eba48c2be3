package com.torritra.models.profile

import com.google.gson.annotations.SerializedName as b_2

/**
 * A page of the briefcase files, with or without the hidden ones.
 */
data class BriefcaseFileRequest(
    @field:b_2("limit") var limit: Int? = null,
    @field:b_2("page") var page: Int? = null,
    @field:b_2("showHidden") var showHidden: String? = null
)
