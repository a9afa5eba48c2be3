package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

/**
 * A page of booths; the exhibitorList table keeps the last one.
 */
data class ExhibitorListResponse(
    val id: Int? = null,
    @field:SerializedName("exhibitors") val exhibitors: List<ExhibitorsItem>? = null,
    @field:SerializedName("count") val count: Int? = null,
    @field:SerializedName("totalPages") val totalPages: Int? = null
)
