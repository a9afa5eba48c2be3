package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName as b_2

/**
 * One field of a profile field group.
 */
data class GroupOption(
    @field:b_2("id") val id: String? = null,
    @field:b_2("fieldName") val fieldName: String? = null,
    @field:b_2("fieldType") val fieldType: Int? = null,
    @field:b_2("isRequired") val isRequired: String? = null
)
