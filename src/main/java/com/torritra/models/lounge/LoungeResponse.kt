package com.torritra.models.lounge

import com.google.gson.annotations.SerializedName as b_2

/**
 * A page of lounge tables; the Lounge table keeps the last one.
 */
data class LoungeResponse(
    val id: Int? = null,
    @field:b_2("apiCurrentMilli") val apiCurrentMilli: Long? = null,
    @field:b_2("loungeTables") val loungeTables: List<LoungeTablesItem>? = null,
    @field:b_2("loungeTablesCount") val loungeTablesCount: Int? = null,
    @field:b_2("totalPages") val totalPages: Int? = null
)
