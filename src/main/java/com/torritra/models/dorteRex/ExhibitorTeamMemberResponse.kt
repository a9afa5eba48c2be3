/*
 * Gson model of a team-member reply holding members with totalPages and currentPage counters; any
 * absent key leaves its field null.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as JsonKey

data class ExhibitorTeamMemberResponse(

	val id: Int? = null,

	@JsonKey("members")
	val members: List<MembersItem>? = null,

	@JsonKey("totalPages")
	val totalPages: Int? = null,

	@JsonKey("currentPage")
	val currentPage: Int? = null
)
