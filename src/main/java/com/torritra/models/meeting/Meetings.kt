package com.torritra.models.meeting

import com.google.gson.annotations.SerializedName as b_2

/**
 * The key "list" maps to listitem; every paging field may be null.
 */
data class Meetings(

    @b_2("total")
    val total: Int? = null,

    @b_2("totalPages")
    val totalPages: Int? = null,

    @b_2("limit")
    val limit: Int? = null,

    @b_2("list")
    val listitem: List<ListSchedule>? = null,

    @b_2("currentPage")
    val currentPage: Int? = null,

    )
