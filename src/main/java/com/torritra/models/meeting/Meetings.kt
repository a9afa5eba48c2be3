/*
 * One page of meetings as Gson reads it: total count, page count, page size, current page and the
 * entries, each a ListSchedule.
 */
package com.torritra.models.meeting

import com.google.gson.annotations.SerializedName

data class Meetings(

    @SerializedName("total")
    val total: Int? = null,

    @SerializedName("totalPages")
    val totalPages: Int? = null,

    @SerializedName("limit")
    val limit: Int? = null,

    @SerializedName("list")
    val listitem: List<ListSchedule>? = null,

    @SerializedName("currentPage")
    val currentPage: Int? = null,

    )
