/*
 * Gson fills this model from JSON to describe one busy period, giving its start and end both as
 * time text and as millisecond fields.
 */
package com.torritra.models.usermeeting

import com.google.gson.annotations.SerializedName

/**
 * meetingDay and numberOfSlots are the only Int fields; the millisecond times and
 * isAddedByOrganiser stay Strings that callers must convert themselves.
 */
data class BusySlotsItem(

    @field:SerializedName("slotDuration")
	val slotDuration: String? = null,

    @field:SerializedName("meetingStartTime")
	val meetingStartTime: String? = null,

    @field:SerializedName("meetingDay")
	val meetingDay: Int? = null,

    @field:SerializedName("meetingStartTimeMilli")
	val meetingStartTimeMilli: String? = null,

    @field:SerializedName("numberOfSlots")
	val numberOfSlots: Int? = null,

    @field:SerializedName("meetingEndTime")
	val meetingEndTime: String? = null,

    @field:SerializedName("meetingEndTimeMilli")
	val meetingEndTimeMilli: String? = null,

    @field:SerializedName("isAddedByOrganiser")
	val isAddedByOrganiser: String? = null
)
