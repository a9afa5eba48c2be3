package com.torritra.models.session

import com.google.gson.annotations.SerializedName

/**
 * Asks the values of one session filter (tracks, speakers or tags), matching search.
 */
data class SessionFilterRequest(
    @field:SerializedName("search") var search: String? = null,
    @field:SerializedName("type") var type: String? = null
)
