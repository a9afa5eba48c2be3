/*
 * Carries language, page and limit values under matching JSON keys.
 */
package com.torritra.models.people

import com.google.gson.annotations.SerializedName

/**
 * Fields are var, so they can be set after construction.
 */
data class RecommendationRequest(
    @SerializedName("language")
       var language: Int?=null,
    @SerializedName("page")
       var page: Int?=null,
    @SerializedName("limit")
       var limit: Int?=null
)
