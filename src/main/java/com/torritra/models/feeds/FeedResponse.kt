/*
 * Holds one page of feed results read from JSON: page total, feed count, current page and its
 * FeedsItem list.
 */
package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Any key missing from the JSON leaves its field null.
 */
data class FeedResponse(

    @SerializedName("totalPages")
    val totalPages: Int? = null,

    @SerializedName("feedCount")
    val feedCount: Int? = null,

    @SerializedName("feeds")
    val feeds: ArrayList<FeedsItem>? = null,

    @SerializedName("currentPage")
    val currentPage: Int? = null
): Serializable
