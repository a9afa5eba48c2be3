/*
 * Uses the same two JSON keys as ProfilePictures, each a nullable String defaulting to null.
 */
package com.torritra.models.session

import com.google.gson.annotations.SerializedName as JsonKey

data class ProfilePicturesDetail(
	@JsonKey("thumb")
	val thumb: String? = null,

	@JsonKey("orignal")
	val orignal: String? = null
)
