/*
 * Carries the search filters and paging values of a speaker query as a Gson-serialized body.
 */
package com.torritra.models.speakers

import com.google.gson.annotations.SerializedName

/**
 * Gson by default leaves out null fields, so fields left at their null default are not sent.
 */
data class SpeakerRequest(
    @SerializedName("input")
    var input: String? = null,
    @SerializedName("featured")
    var featured: Boolean? = null,
    @SerializedName("limit")
    var limit: Int? = null,
    @SerializedName("language")
    var language: Int? = null,
    @SerializedName("page")
    var page: Int? = null,
    @SerializedName("sort")
    var sort: Int? = null,
    @SerializedName("categoryId")
    var categoryId: List<String>? = null
)
