/*
 * One leaderboard row holding the activity level, an _id string, the userId and the nested User
 * record, all nullable.
 */
package com.torritra.models.leaderboard

import com.google.gson.annotations.SerializedName as JsonKey

data class LeaderBoardUsersItem(
    @JsonKey("activity_level")
    val activityLevel: String? = null,
    @JsonKey("_id")
    val id: String? = null,
    @JsonKey("userId")
    val userId: String? = null,
    @JsonKey("user")
    val user: User? = null
)
