package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

/**
 * The booth categories; the exhibitorCategory table keeps them.
 */
data class ExhibitorCategoryListResponse(
    val id: Int? = null,
    @field:b_2("list") val list: List<ListCategoryItem>? = null
)
