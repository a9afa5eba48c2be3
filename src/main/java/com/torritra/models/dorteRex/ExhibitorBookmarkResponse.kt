package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

/**
 * The bookmark added to a booth; the exhibitorAddBookmark table keeps it.
 */
data class ExhibitorBookmarkResponse(
    val id: Int? = null,
    @field:SerializedName("isActive") val isActive: Boolean? = null,
    @field:SerializedName("_id") val _id: String? = null
)
