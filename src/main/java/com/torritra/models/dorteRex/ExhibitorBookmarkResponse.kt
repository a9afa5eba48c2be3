package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

/**
 * The bookmark added to a booth; the exhibitorAddBookmark table keeps it.
 */
data class ExhibitorBookmarkResponse(
    val id: Int? = null,
    @field:b_2("isActive") val isActive: Boolean? = null,
    @field:b_2("_id") val _id: String? = null
)
