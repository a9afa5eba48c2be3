package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName as b_2

/**
 * One event logo, in position order.
 */
data class EventDataItem(
    @field:b_2("imgFileName") val imgFileName: String? = null,
    @field:b_2("position") val position: String? = null
)
