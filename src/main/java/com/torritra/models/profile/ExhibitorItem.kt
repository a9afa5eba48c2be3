package com.torritra.models.profile

import com.google.gson.annotations.SerializedName as b_2

/**
 * A bookmarked booth.
 */
data class ExhibitorItem(
    @field:b_2("id") val id: Int? = null,
    @field:b_2("name") val name: String? = null,
    @field:b_2("category") val category: String? = null,
    @field:b_2("profileImg") val profileImg: String? = null
)
