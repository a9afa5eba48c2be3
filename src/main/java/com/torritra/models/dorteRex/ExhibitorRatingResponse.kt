/*
 * Gson model of a rating reply; absent keys leave fields null.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as JsonKey

data class ExhibitorRatingResponse(

	val id: Int? = null,

	@JsonKey("rating")
	val rating: Int? = null
)
