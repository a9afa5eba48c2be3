package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

/**
 * A page of booths; the exhibitorList table keeps the last one.
 */
data class ExhibitorListResponse(
    val id: Int? = null,
    @field:b_2("exhibitors") val exhibitors: List<ExhibitorsItem>? = null,
    @field:b_2("count") val count: Int? = null,
    @field:b_2("totalPages") val totalPages: Int? = null
)
