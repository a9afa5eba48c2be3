package com.torritra.models.lounge

import com.google.gson.annotations.SerializedName as b_2

/**
 * Takes a seat at a lounge table.
 */
data class LoungeJoinRequest(
    @field:b_2("loungeTableId") var loungeTableId: String? = null,
    @field:b_2("sourceId") var sourceId: Int? = null,
    @field:b_2("seatNumber") var seatNumber: Int? = null
)
