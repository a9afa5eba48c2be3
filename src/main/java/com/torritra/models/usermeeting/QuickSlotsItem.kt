package com.torritra.models.usermeeting

import com.google.gson.annotations.SerializedName as b_2

/**
 * A suggested meeting slot; the view-more item opens the full schedule.
 */
data class QuickSlotsItem(
    @field:b_2("startMilli") val meetingStartTimeMilli: String? = null,
    @field:b_2("endMilli") val meetingEndTimeMilli: String? = null,
    var isViewMoreSlotItem: Boolean = false
)
