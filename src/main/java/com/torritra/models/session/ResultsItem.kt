/*
 * Maps one result entry from JSON, including its nested list of UpcomingSessionSpeakersItem.
 */
package com.torritra.models.session

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Start and end times are Strings, so any arithmetic needs them parsed first; only id is an Int.
 */
data class ResultsItem(

	@JsonKey("startTimeMilli")
	val startTimeMilli: String? = null,

	@JsonKey("speakers")
	val speakers: List<UpcomingSessionSpeakersItem>? = null,

	@JsonKey("name")
	val name: String? = null,

	@JsonKey("id")
	val id: Int? = null,

	@JsonKey("endTimeMilli")
	val endTimeMilli: String? = null
)
