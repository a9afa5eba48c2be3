package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

/**
 * The poll a moderator started or stopped; the actionPoll table keeps it.
 */
data class ActionPollResponse(
    val id: Int? = null,
    @field:b_2("pollId") val pollId: String? = null,
    @field:b_2("updated") val updated: Boolean? = null
)
