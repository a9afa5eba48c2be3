package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName

/**
 * The poll after a vote: its options, the share of each and the vote count.
 */
data class VoteResponse(
    @field:SerializedName("option") val option: List<OptionItem>? = null,
    @field:SerializedName("result") val result: HashMap<String, Double>? = null,
    @field:SerializedName("totalVotes") val totalVotes: Int? = null
)
