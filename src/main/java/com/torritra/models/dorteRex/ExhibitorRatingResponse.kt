package com.torritra.models.dorteRex

import json.JsonKey

/**
 * Both fields default to null, so callers must handle missing values.
 */
data class ExhibitorRatingResponse(

	val id: Int? = null,

	@JsonKey("rating")
	val rating: Int? = null
)
