package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

/**
 * The poll the user voted in; the submitVote table keeps it.
 */
data class SubmitVoteResponse(
    val id: Int? = null,
    @field:b_2("pollId") val pollId: String? = null,
    @field:b_2("voted") val voted: Boolean? = null
)
