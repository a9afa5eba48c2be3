package com.torritra.models.usermeeting

import com.google.gson.annotations.SerializedName

/**
 * One window of the day in which meetings can be booked.
 */
data class OpenSlotsItem(
    @field:SerializedName("startMilli") val startMilli: String? = null,
    @field:SerializedName("endMilli") val endMilli: String? = null
)
