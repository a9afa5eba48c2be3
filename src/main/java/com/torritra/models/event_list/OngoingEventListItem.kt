/*
 * Holds one ongoing event as Gson parses it from JSON, with its identity, organiser, type and
 * times.
 */
package com.torritra.models.event_list

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * bannerImage and address are Any?, so Gson fills them with a map, list, string, Double or
 * Boolean, following the JSON. The times stay strings rather than numbers.
 */
data class OngoingEventListItem(

	@field:JsonKey("bannerImage")
	val bannerImage: Any? = null,

	@field:JsonKey("startTimeMilli")
	val startTimeMilli: String? = null,

	@field:JsonKey("address")
	val address: Any? = null,

	@field:JsonKey("organiserId")
	val organiserId: Int? = null,

	@field:JsonKey("name")
	val name: String? = null,

	@field:JsonKey("communityVersion")
	val communityVersion: Int? = null,

	@field:JsonKey("id")
	val id: Int? = null,

	@field:JsonKey("type")
	val type: String? = null,

	@field:JsonKey("endTimeMilli")
	val endTimeMilli: String? = null
)
