package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is null when absent; unlike FeedResponse, not Serializable.
 */
data class InterestsResponse(

    @b_2("total")
    val total: Int? = null,

    @b_2("totalPages")
    val totalPages: Int? = null,

    @b_2("interests")
    val interests: ArrayList<LikedByItem>? = null
)
