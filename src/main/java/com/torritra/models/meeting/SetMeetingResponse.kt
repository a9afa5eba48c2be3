/*
 * Carries the JSON body returned after a meeting is set, with Gson matching each @SerializedName
 * key, including the snake_case and underscore-prefixed ones, to a property. Every property is
 * nullable with a null default, so any key absent from the JSON leaves that property null.
 */
package com.torritra.models.meeting

import com.google.gson.annotations.SerializedName

/**
 * The Any-typed start and end times accept whatever JSON shape arrives, which Gson turns into
 * strings, numbers, maps or lists, while the Milli fields must parse as Long values.
 */
data class SetMeetingResponse(
	@SerializedName("meetingStatus")
	var meetingStatus: String?=null,
	@SerializedName("numberOfSlots")
	var numberOfSlots: Int?=null,
	@SerializedName("message")
	var message: String?=null,
	@SerializedName("timerEndTimeMilli")
	var timerEndTimeMilli: Long?=null,
	@SerializedName("meetingEndTime")
	var meetingEndTime: Any?=null,
	@SerializedName("target")
	var target: String?=null,
	@SerializedName("meetingEndTimeMilli")
	var meetingEndTimeMilli: Long?=null,
	@SerializedName("requestedBy")
	var requestedBy: String?=null,
	@SerializedName("createdAt")
	var createdAt: String?=null,
	@SerializedName("slotDuration")
	var slotDuration: Int?=null,
	@SerializedName("event_id")
	var eventId: Int?=null,
	@SerializedName("meetingStartTime")
	var meetingStartTime: Any?=null,
	@SerializedName("meetingHappened")
	var meetingHappened: String?=null,
	@SerializedName("__v")
	var V: Int?=null,
	@SerializedName("meetingDay")
	var meetingDay: String?=null,
	@SerializedName("meetingDate")
	var meetingDate: String?=null,
	@SerializedName("meetingStartTimeMilli")
	var meetingStartTimeMilli: Long?=null,
	@SerializedName("_id")
	var id: String?=null
)
