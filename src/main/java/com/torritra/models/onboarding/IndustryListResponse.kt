package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName as b_2

/**
 * The industry, interest and looking-for options a profile can pick from.
 */
data class IndustryListResponse(
    @field:b_2("industry") val industry: List<IndustryItem>? = null,
    @field:b_2("interests") val interests: List<IndustryItem>? = null,
    @field:b_2("lookingFor") val lookingFor: List<IndustryItem>? = null
)
