package com.torritra.models.profile

import com.google.gson.annotations.SerializedName as b_2

/**
 * A page of the user's bookmarks of one kind.
 */
data class BookmarkListRequest(
    @field:b_2("moduleType") val moduleType: String? = null,
    @field:b_2("limit") val limit: Int? = null,
    @field:b_2("currentPage") val currentPage: Int? = null
)
