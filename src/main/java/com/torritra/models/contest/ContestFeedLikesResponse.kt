/*
 * Holds a paged list of contest feed likes parsed by Gson, with totalCount mapped to total and
 * list to likesList.
 */
package com.torritra.models.contest

import com.torritra.models.feeds.LikedByItem
import com.google.gson.annotations.SerializedName

data class ContestFeedLikesResponse(
    @SerializedName("totalCount")
    val total: Int?=null,
    @SerializedName("totalPages")
    val totalPages: Int?=null,
    @SerializedName("list")
    val likesList: ArrayList<LikedByItem>?=null
)
