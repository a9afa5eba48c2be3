/*
 * Gson request body for a filter query, with paging, sort and language sent as nullable Ints.
 */
package com.torritra.models.people

import com.google.gson.annotations.SerializedName

/**
 * Fields are var, so an instance can be changed after it is built, for example by setting page.
 */
data class FilterRequest (

        @SerializedName("filterId") var filterId : String? = null,
        @SerializedName("input") var input : String? = null,
        @SerializedName("sidebarId") var sidebarId : String? = null,
        @SerializedName("limit") var limit : Int? = null,
        @SerializedName("language") var language : Int? = null,
        @SerializedName("page") var page : Int? = null,
        @SerializedName("sort") var sort : Int? = null

)
