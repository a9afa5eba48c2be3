package com.torritra.models.lounge

import com.google.gson.annotations.SerializedName

/**
 * Takes a seat at a lounge table.
 */
data class LoungeJoinRequest(
    @field:SerializedName("loungeTableId") var loungeTableId: String? = null,
    @field:SerializedName("sourceId") var sourceId: Int? = null,
    @field:SerializedName("seatNumber") var seatNumber: Int? = null
)
