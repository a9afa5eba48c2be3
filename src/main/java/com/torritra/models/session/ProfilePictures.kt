/*
 * Holds the thumb and orignal strings read from JSON, each defaulting to null.
 */
package com.torritra.models.session

import com.google.gson.annotations.SerializedName as JsonKey

data class ProfilePictures(

	@JsonKey("thumb")
	val thumb: String? = null,

	@JsonKey("orignal")
	val orignal: String? = null
)
