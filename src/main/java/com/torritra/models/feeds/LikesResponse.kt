package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field may be null, so callers must handle a missing likesList.
 */
data class LikesResponse(

    @b_2("total")
    val total: Int? = null,

    @b_2("totalPages")
    val totalPages: Int? = null,

    @b_2("likesList")
    val likesList: ArrayList<LikedByItem>? = null
)
