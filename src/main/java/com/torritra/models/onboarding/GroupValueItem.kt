package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName

/**
 * The value of one field of a group row; team is the row.
 */
data class GroupValueItem(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("team") val team: Int? = null,
    @field:SerializedName("fieldValue") var fieldValue: String? = null
)
