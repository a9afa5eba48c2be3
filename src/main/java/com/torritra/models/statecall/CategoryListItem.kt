package com.torritra.models.statecall

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * A booth category of the booths section.
 */
data class CategoryListItem(
    @field:SerializedName("exhibitorCategoryName") val exhibitorCategoryName: String? = null,
    @field:SerializedName("eventSectionId") val eventSectionId: String? = null,
    @field:SerializedName("eventSubsectionId") val eventSubsectionId: String? = null
) : Serializable
