package com.torritra.models.people

import com.google.gson.annotations.SerializedName as b_2

/**
 * id has no key annotation, unlike the other fields, and all may be null.
 */
data class RecommendationResponse(
        var id: Int? = null,
        @b_2("showGreenDot") val showGreenDot: String? = null,
        @b_2("recommendation") val recommendation: List<RecommendationItem>? = null
)
