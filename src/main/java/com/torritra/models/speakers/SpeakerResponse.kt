/*
 * Holds one page of speaker results decoded by Gson, with paging counts beside the list.
 */
package com.torritra.models.speakers

import com.google.gson.annotations.SerializedName

/**
 * Absent JSON fields stay null; id, unannotated, is matched by its own field name.
 */
data class SpeakerResponse(
    val id: Int? = null,
    @SerializedName("speakers")
    val speakers: List<SpeakersItem>? = null,
    @SerializedName("totalPages")
    val totalPages: Int? = null,
    @SerializedName("currentPage")
    val currentPage: Int? = null,
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("limit")
    val limit: Int? = null
)
