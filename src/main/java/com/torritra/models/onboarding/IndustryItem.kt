package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName as b_2

/**
 * One industry, interest or looking-for option; isSelected marks the user's picks.
 */
data class IndustryItem(
    @field:b_2("id") val id: String? = null,
    @field:b_2("name") val name: String? = null,
    @field:b_2("isSelected") var isSelected: Boolean? = false
)
