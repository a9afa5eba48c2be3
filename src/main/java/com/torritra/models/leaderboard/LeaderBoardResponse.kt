/*
 * Groups one leaderboard page: the current user's standing, the listed users, the top users and
 * the paging counts.
 */
package com.torritra.models.leaderboard

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Because id has no JsonKey, Gson binds it by the field name; any absent key leaves its field
 * null.
 */
data class LeaderBoardResponse(
    val id: Int? = null,
    @JsonKey("currentUser")
    val currentUser: CurrentUser? = null,
    @JsonKey("leaderBoardUsers")
    val leaderBoardUsers: List<LeaderBoardUsersItem>? = null,
    @JsonKey("totalPages")
    val totalPages: Int? = null,
    @JsonKey("total")
    val total: Int? = null,
    @JsonKey("currentPage")
    val currentPage: Int? = null,
    @JsonKey("topLeaderBoardUsers")
    val topLeaderBoardUsers: List<TopLeaderBoardUsers>? = null
)
