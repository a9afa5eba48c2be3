/*
 * Holds one page of session agenda results and its page counters.
 */
package com.torritra.models.mysession

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every parameter has a default, so id is empty, not null, when its key is absent.
 */
data class MySessionResponse(

	@JsonKey("_id")
	val id: String = "",

	@JsonKey("scheduleAgenda")
	val scheduleAgenda: List<ScheduleAgendaItem>? = null,

	@JsonKey("totalPages")
	val totalPages: Int? = null,

	@JsonKey("currentPage")
	val currentPage: Int? = null

)
