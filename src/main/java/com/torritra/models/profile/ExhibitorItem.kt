package com.torritra.models.profile

import com.google.gson.annotations.SerializedName

/**
 * A bookmarked booth.
 */
data class ExhibitorItem(
    @field:SerializedName("id") val id: Int? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("category") val category: String? = null,
    @field:SerializedName("profileImg") val profileImg: String? = null
)
