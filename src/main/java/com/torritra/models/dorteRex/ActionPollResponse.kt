package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

/**
 * The poll a moderator started or stopped; the actionPoll table keeps it.
 */
data class ActionPollResponse(
    val id: Int? = null,
    @field:SerializedName("pollId") val pollId: String? = null,
    @field:SerializedName("updated") val updated: Boolean? = null
)
