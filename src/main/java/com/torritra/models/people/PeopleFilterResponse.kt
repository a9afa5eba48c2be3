/*
 * Gson model of a people filter page: filter strings plus the current and total page numbers.
 */
package com.torritra.models.people

import com.google.gson.annotations.SerializedName as JsonKey

data class PeopleFilterResponse(

    var id: Int? = null,

    @JsonKey("listFilter")
    val listFilter: List<String>? = null,

    @JsonKey("totalPages")
    val totalPages: Int? = null,

    @JsonKey("currentPage")
    val currentPage: Int? = null
)
