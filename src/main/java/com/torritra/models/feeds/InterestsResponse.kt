/*
 * Holds one page of interests: a total, the page count and LikedByItem entries, each null when its
 * key is absent.
 */
package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName

data class InterestsResponse(

    @SerializedName("total")
    val total: Int? = null,

    @SerializedName("totalPages")
    val totalPages: Int? = null,

    @SerializedName("interests")
    val interests: ArrayList<LikedByItem>? = null
)
