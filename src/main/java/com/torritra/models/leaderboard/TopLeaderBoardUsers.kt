/*
 * Gson-mapped leaderboard entry holding an activity level, identifiers and a nested User profile.
 */
package com.torritra.models.leaderboard

import com.google.gson.annotations.SerializedName as JsonKey

data class TopLeaderBoardUsers(
    @JsonKey("activity_level") val activityLevel: String? = null,
    @JsonKey("_id") val id: String? = null,
    @JsonKey("userId") val userId: String? = null,
    @JsonKey("user") val user: User? = null
)
