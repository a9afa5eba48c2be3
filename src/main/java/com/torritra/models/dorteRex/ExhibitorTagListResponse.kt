/*
 * Gson model of a tag list reply; a missing list key leaves list null, not empty.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as JsonKey

data class ExhibitorTagListResponse(

	val id: Int? = null,

	@JsonKey("list")
	val list: List<ListTagItem>? = null
)
