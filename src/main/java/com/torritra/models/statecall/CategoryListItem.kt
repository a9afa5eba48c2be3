package com.torritra.models.statecall

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * A booth category of the booths section.
 */
data class CategoryListItem(
    @field:b_2("exhibitorCategoryName") val exhibitorCategoryName: String? = null,
    @field:b_2("eventSectionId") val eventSectionId: String? = null,
    @field:b_2("eventSubsectionId") val eventSubsectionId: String? = null
) : Serializable
