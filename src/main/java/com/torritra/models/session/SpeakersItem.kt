/*
 * Holds one speaker as read from JSON through Gson, with every field nullable so absent keys stay
 * null.
 */
package com.torritra.models.session

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, which Gson
 * can call. Two image fields read different keys, "profile_img" and "profileImg". The secondary
 * constructor always leaves profileImgMySch null.
 */
data class SpeakersItem(

	@JsonKey("profile_img")
	val profileImg: String? = null,
	@JsonKey("short_description")
	val shortDescription: String? = null,
	@JsonKey("name")
	val name: String? = null,
	@JsonKey("organiser_id")
	val organiserId: String? = null,
	@JsonKey("id")
	val id: String? = null,
	@JsonKey("agenda_id")
	val agendaId: String? = null,
	@JsonKey("isBookmark")
	val isBookmark: String? = null,
	@JsonKey("dominantColor")
	val dominantColor: Any? = null,
	@JsonKey("profileImg")
	val profileImgMySch: String? = null
) {
	/** A speaker copied from a person's session list, whose name goes in as sName. */
	constructor(
		profileImg: String?, shortDescription: String?, sName: String?, organiserId: String?, id: String?,
		agendaId: String?, isBookmark: String?, dominantColor: Any?
	) : this(profileImg, shortDescription, sName, organiserId, id, agendaId, isBookmark, dominantColor, null)
}
