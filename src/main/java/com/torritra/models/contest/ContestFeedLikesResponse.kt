package com.torritra.models.contest

import com.torritra.models.feeds.LikedByItem
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field may be null, and likesList is a mutable ArrayList.
 */
data class ContestFeedLikesResponse(
    @b_2("totalCount")
    val total: Int?=null,
    @b_2("totalPages")
    val totalPages: Int?=null,
    @b_2("list")
    val likesList: ArrayList<LikedByItem>?=null
)
