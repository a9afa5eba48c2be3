/*
 * Speaker entry tied to an agenda and an organiser by id strings, every field nullable.
 */
package com.torritra.models.mysession

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The bookmark flag is typed as a string, and dominantColor as Any, so it accepts whatever JSON
 * value arrives.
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
	val dominantColor: Any? = null
)
