package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName

/**
 * One field of a profile field group.
 */
data class GroupOption(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("fieldName") val fieldName: String? = null,
    @field:SerializedName("fieldType") val fieldType: Int? = null,
    @field:SerializedName("isRequired") val isRequired: String? = null
)
