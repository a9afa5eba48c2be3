package com.torritra.models.lounge

import com.google.gson.annotations.SerializedName

/**
 * A page of lounge tables; the Lounge table keeps the last one.
 */
data class LoungeResponse(
    val id: Int? = null,
    @field:SerializedName("apiCurrentMilli") val apiCurrentMilli: Long? = null,
    @field:SerializedName("loungeTables") val loungeTables: List<LoungeTablesItem>? = null,
    @field:SerializedName("loungeTablesCount") val loungeTablesCount: Int? = null,
    @field:SerializedName("totalPages") val totalPages: Int? = null
)
