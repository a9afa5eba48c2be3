/*
 * Holds one parsed page of events: two EventListItem lists plus page and per-status counts, filled
 * by Gson from matching JSON keys.
 */
package com.torritra.models.event_list

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Each field defaults to null, so any key absent from the JSON leaves its field null.
 */
data class EventListResponse(

	@field:JsonKey("eventList")
	val eventList: List<EventListItem>? = null,

	@field:JsonKey("ongoingEventList")
	val ongoingEventList: List<EventListItem>? = null,
	@field:JsonKey("totalPage")
	val totalPage: Int? = null,
	@field:JsonKey("totalCount")
	val totalCount: Int? = null,
	@field:JsonKey("ongoingCount")
	val ongoingCount: Int? = null,
	@field:JsonKey("upcomingCount")
	val upcomingCount: Int? = null,
	@field:JsonKey("endedcount")
	val endedcount: Int? = null
)
