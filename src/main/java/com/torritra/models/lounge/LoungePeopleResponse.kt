package com.torritra.models.lounge

import com.google.gson.annotations.SerializedName

/**
 * One lounge table with the people seated at it; the LoungePeople table keeps the last one.
 */
data class LoungePeopleResponse(
    val id: Int? = null,
    @field:SerializedName("apiCurrentMilli") val apiCurrentMilli: Long? = null,
    @field:SerializedName("loungeTable") val loungeTable: LoungeTable? = null
)
