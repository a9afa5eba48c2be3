package com.torritra.models.profile

import com.google.gson.annotations.SerializedName

/**
 * A page of the user's bookmarks of one kind.
 */
data class BookmarkListRequest(
    @field:SerializedName("moduleType") val moduleType: String? = null,
    @field:SerializedName("limit") val limit: Int? = null,
    @field:SerializedName("currentPage") val currentPage: Int? = null
)
