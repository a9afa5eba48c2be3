/*
 * Gson model of one page of polls: the poll items, plus count and totalPages for paging.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

data class GetPollResponse(
    val id: Int? = null,
    @SerializedName("pollList")
    val pollList: List<PollListItem>? = null,
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("totalPages")
    val totalPages: Int? = null
)
