package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Serializing this also requires every FeedsItem to be Serializable.
 */
data class FeedResponse(

    @b_2("totalPages")
    val totalPages: Int? = null,

    @b_2("feedCount")
    val feedCount: Int? = null,

    @b_2("feeds")
    val feeds: ArrayList<FeedsItem>? = null,

    @b_2("currentPage")
    val currentPage: Int? = null
): Serializable
