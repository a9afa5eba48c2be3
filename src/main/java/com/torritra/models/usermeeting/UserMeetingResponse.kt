package com.torritra.models.usermeeting

import com.google.gson.annotations.SerializedName as b_2

/**
 * When a user can meet: the event's meeting window, suggested slots, and the open slots of the
 * meeting settings. An empty one is the body of the request that asks for it.
 */
data class UserMeetingResponse(
    @field:b_2("startTimeMilli") val startTimeMilli: String? = null,
    @field:b_2("endTimeMilli") val endTimeMilli: String? = null,
    @field:b_2("quickSlots") val quickSlots: ArrayList<QuickSlotsItem?>? = null,
    @field:b_2("meetingSettings") val meetingSettings: MeetingSettings? = null
) {
    data class MeetingSettings(
        @field:b_2("openSlots") val openSlots: List<OpenSlotsItem?>? = null
    )
}
