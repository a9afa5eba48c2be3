/*
 * One page of likes read from JSON: the total counts plus the LikedByItem list, each null when its
 * key is missing.
 */
package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName

data class LikesResponse(

    @SerializedName("total")
    val total: Int? = null,

    @SerializedName("totalPages")
    val totalPages: Int? = null,

    @SerializedName("likesList")
    val likesList: ArrayList<LikedByItem>? = null
)
