package com.torritra.models.session

import com.google.gson.annotations.SerializedName as b_2

/**
 * Asks the values of one session filter (tracks, speakers or tags), matching search.
 */
data class SessionFilterRequest(
    @field:b_2("search") var search: String? = null,
    @field:b_2("type") var type: String? = null
)
