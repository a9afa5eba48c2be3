/*
 * Gson model of a bookmark-removal reply; numeric id and string _id come from separate JSON keys.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as JsonKey

data class ExhibitorRemoveBookmarkResponse(

	val id: Int? = null,

	@JsonKey("isActive")
	val isActive: Boolean? = null,

	@JsonKey("_id")
	val _id: String? = null,

	@JsonKey("moduleId")
	val moduleId: String? = null
)
