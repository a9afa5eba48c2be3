package com.torritra.models.lounge

import com.google.gson.annotations.SerializedName as b_2

/**
 * A page of lounge tables, optionally only the active ones or those matching input.
 */
data class LoungeRequest(
    @field:b_2("input") var input: String? = null,
    @field:b_2("feature") var feature: List<String>? = null,
    @field:b_2("showActiveTables") var showActiveTables: Boolean? = null,
    @field:b_2("limit") var limit: Int? = null,
    @field:b_2("currentPage") var currentPage: Int? = null
)
