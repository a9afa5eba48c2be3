package com.torritra.models.lounge

import com.google.gson.annotations.SerializedName as b_2

/**
 * One lounge table with the people seated at it; the LoungePeople table keeps the last one.
 */
data class LoungePeopleResponse(
    val id: Int? = null,
    @field:b_2("apiCurrentMilli") val apiCurrentMilli: Long? = null,
    @field:b_2("loungeTable") val loungeTable: LoungeTable? = null
)
