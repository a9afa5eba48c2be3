package com.torritra.models.usermeeting

import com.google.gson.annotations.SerializedName as b_2

/**
 * One window of the day in which meetings can be booked.
 */
data class OpenSlotsItem(
    @field:b_2("startMilli") val startMilli: String? = null,
    @field:b_2("endMilli") val endMilli: String? = null
)
