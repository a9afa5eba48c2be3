package com.torritra.models.people

import com.google.gson.annotations.SerializedName as b_2

/**
 * Fields are var with null defaults, so paging can be set after construction.
 */
data class RecommendationRequest(
    @b_2("language")
       var language: Int?=null,
    @b_2("page")
       var page: Int?=null,
    @b_2("limit")
       var limit: Int?=null
)
