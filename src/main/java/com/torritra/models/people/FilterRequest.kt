package com.torritra.models.people

import com.google.gson.annotations.SerializedName as b_2

/**
 * Fields are var, so one instance can be updated in place after construction; each starts as null.
 */
data class FilterRequest (

        @b_2("filterId") var filterId : String? = null,
        @b_2("input") var input : String? = null,
        @b_2("sidebarId") var sidebarId : String? = null,
        @b_2("limit") var limit : Int? = null,
        @b_2("language") var language : Int? = null,
        @b_2("page") var page : Int? = null,
        @b_2("sort") var sort : Int? = null

)
