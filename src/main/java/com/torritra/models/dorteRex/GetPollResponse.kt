package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so paging code must handle absent counts.
 */
data class GetPollResponse(
    val id: Int? = null,
    @b_2("pollList")
    val pollList: List<PollListItem>? = null,
    @b_2("count")
    val count: Int? = null,
    @b_2("totalPages")
    val totalPages: Int? = null
)
