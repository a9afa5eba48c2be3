/*
 * Wraps a list of recommendation items and a green-dot flag string.
 */
package com.torritra.models.people

import com.google.gson.annotations.SerializedName

/**
 * id has no annotation, so Gson matches it by its property name; a missing list stays null.
 */
data class RecommendationResponse(
        var id: Int? = null,
        @SerializedName("showGreenDot") val showGreenDot: String? = null,
        @SerializedName("recommendation") val recommendation: List<RecommendationItem>? = null
)
