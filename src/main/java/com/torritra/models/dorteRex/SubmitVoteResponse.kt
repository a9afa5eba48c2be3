package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

/**
 * The poll the user voted in; the submitVote table keeps it.
 */
data class SubmitVoteResponse(
    val id: Int? = null,
    @field:SerializedName("pollId") val pollId: String? = null,
    @field:SerializedName("voted") val voted: Boolean? = null
)
