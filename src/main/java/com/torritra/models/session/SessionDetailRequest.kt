/*
 * Holds agenda_id and is_stream as mutable fields that stay null until set.
 */
package com.torritra.models.session

import com.google.gson.annotations.SerializedName as JsonKey

data class SessionDetailRequest(

	@JsonKey("agenda_id")
	var agenda_id: Int? = null,

	@JsonKey("is_stream")
	var is_stream: Boolean? = null
)
