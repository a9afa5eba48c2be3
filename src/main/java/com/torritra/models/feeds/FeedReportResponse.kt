/*
 * Gson fills this from a paged feed response: one page of feed items plus page and count metadata.
 */
package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable
import java.util.ArrayList

/**
 * Every field stays null when its key is missing from the JSON.
 */
data class FeedReportResponse(
    @JsonKey("totalPages")
    val totalPages: Int? = null,
    @JsonKey("feedCount")
    val feedCount: Int? = null,
    @JsonKey("feeds")
    val feeds: ArrayList<FeedItem>? = null,
    @JsonKey("currentPage")
    val currentPage: Int? = null
) : Serializable
