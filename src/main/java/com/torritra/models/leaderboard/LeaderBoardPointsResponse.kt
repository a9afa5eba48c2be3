/*
 * Pairs a rule with its score, both strings, as read by Gson.
 */
package com.torritra.models.leaderboard

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Because id has no JsonKey, Gson matches it by the field name.
 */
data class LeaderBoardPointsResponse(
    val id: Int? = null,

    @JsonKey("rule")
    val rule: String? = null,

    @JsonKey("score")
    val score: String? = null
)
