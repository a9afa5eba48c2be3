package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName

/**
 * The industry, interest and looking-for options a profile can pick from.
 */
data class IndustryListResponse(
    @field:SerializedName("industry") val industry: List<IndustryItem>? = null,
    @field:SerializedName("interests") val interests: List<IndustryItem>? = null,
    @field:SerializedName("lookingFor") val lookingFor: List<IndustryItem>? = null
)
