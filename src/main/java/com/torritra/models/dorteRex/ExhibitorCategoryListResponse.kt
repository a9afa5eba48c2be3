package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

/**
 * The booth categories; the exhibitorCategory table keeps them.
 */
data class ExhibitorCategoryListResponse(
    val id: Int? = null,
    @field:SerializedName("list") val list: List<ListCategoryItem>? = null
)
