package com.torritra.models.usermeeting

import com.google.gson.annotations.SerializedName

/**
 * When a user can meet: the event's meeting window, suggested slots, and the open slots of the
 * meeting settings. An empty one is the body of the request that asks for it.
 */
data class UserMeetingResponse(
    @field:SerializedName("startTimeMilli") val startTimeMilli: String? = null,
    @field:SerializedName("endTimeMilli") val endTimeMilli: String? = null,
    @field:SerializedName("quickSlots") val quickSlots: ArrayList<QuickSlotsItem?>? = null,
    @field:SerializedName("meetingSettings") val meetingSettings: MeetingSettings? = null
) {
    data class MeetingSettings(
        @field:SerializedName("openSlots") val openSlots: List<OpenSlotsItem?>? = null
    )
}
