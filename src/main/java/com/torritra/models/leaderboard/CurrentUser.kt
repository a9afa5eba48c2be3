/*
 * Carries the current user's score, rank and user record; each field stays null when its key is
 * absent.
 */
package com.torritra.models.leaderboard

import com.google.gson.annotations.SerializedName as JsonKey

data class CurrentUser(
    @JsonKey("currentUserScore")
    val currentUserScore: String? = null,
    @JsonKey("_id")
    val id: Boolean? = null,
    @JsonKey("user")
    val user: User? = null,
    @JsonKey("currentUserRank")
    val currentUserRank: String? = null
)
