package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName as b_2

/**
 * The poll after a vote: its options, the share of each and the vote count.
 */
data class VoteResponse(
    @field:b_2("option") val option: List<OptionItem>? = null,
    @field:b_2("result") val result: HashMap<String, Double>? = null,
    @field:b_2("totalVotes") val totalVotes: Int? = null
)
