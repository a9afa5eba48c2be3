package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName

/**
 * One industry, interest or looking-for option; isSelected marks the user's picks.
 */
data class IndustryItem(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("isSelected") var isSelected: Boolean? = false
)
