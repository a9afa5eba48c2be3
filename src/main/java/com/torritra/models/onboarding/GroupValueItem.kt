package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName as b_2

/**
 * The value of one field of a group row; team is the row.
 */
data class GroupValueItem(
    @field:b_2("id") val id: String? = null,
    @field:b_2("team") val team: Int? = null,
    @field:b_2("fieldValue") var fieldValue: String? = null
)
