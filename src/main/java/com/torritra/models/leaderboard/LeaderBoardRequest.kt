/*
 * Mutable leaderboard query holding limit, currentPage and a topUsers string, serialized under
 * these same key names.
 */
package com.torritra.models.leaderboard

import com.google.gson.annotations.SerializedName as JsonKey

data class LeaderBoardRequest(
    @JsonKey("limit")
    var limit: Int? = null,
    @JsonKey("currentPage")
    var currentPage: Int? = null,
    @JsonKey("topUsers")
    var topUsers: String? = null
)
