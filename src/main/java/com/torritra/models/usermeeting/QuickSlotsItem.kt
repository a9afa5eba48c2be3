package com.torritra.models.usermeeting

import com.google.gson.annotations.SerializedName

/**
 * A suggested meeting slot; the view-more item opens the full schedule.
 */
data class QuickSlotsItem(
    @field:SerializedName("startMilli") val meetingStartTimeMilli: String? = null,
    @field:SerializedName("endMilli") val meetingEndTimeMilli: String? = null,
    var isViewMoreSlotItem: Boolean = false
)
