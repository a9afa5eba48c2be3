package com.torritra.models.statecall

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * A booth category of the booths section.
 */
data class CategoryListItem(
    @field:b_2("exhibitorCategoryName") val exhibitorCategoryName: String? = null
) : Serializable
