package com.torritra.models.lounge

import com.google.gson.annotations.SerializedName

/**
 * A page of lounge tables, optionally only the active ones or those matching input.
 */
data class LoungeRequest(
    @field:SerializedName("input") var input: String? = null,
    @field:SerializedName("feature") var feature: List<String>? = null,
    @field:SerializedName("showActiveTables") var showActiveTables: Boolean? = null,
    @field:SerializedName("limit") var limit: Int? = null,
    @field:SerializedName("currentPage") var currentPage: Int? = null
)
