package com.torritra.models.usermeeting

import com.google.gson.annotations.SerializedName as b_2

/**
 * The millisecond start and end times are strings, while meetingDay and numberOfSlots are
 * integers. Any field may be null.
 */
data class BusySlotsItem(

    @field:b_2("slotDuration")
	val slotDuration: String? = null,

    @field:b_2("meetingStartTime")
	val meetingStartTime: String? = null,

    @field:b_2("meetingDay")
	val meetingDay: Int? = null,

    @field:b_2("meetingStartTimeMilli")
	val meetingStartTimeMilli: String? = null,

    @field:b_2("numberOfSlots")
	val numberOfSlots: Int? = null,

    @field:b_2("meetingEndTime")
	val meetingEndTime: String? = null,

    @field:b_2("meetingEndTimeMilli")
	val meetingEndTimeMilli: String? = null,

    @field:b_2("isAddedByOrganiser")
	val isAddedByOrganiser: String? = null
)
