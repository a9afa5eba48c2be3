package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName

/**
 * One event logo, in position order.
 */
data class EventDataItem(
    @field:SerializedName("imgFileName") val imgFileName: String? = null,
    @field:SerializedName("position") val position: String? = null
)
