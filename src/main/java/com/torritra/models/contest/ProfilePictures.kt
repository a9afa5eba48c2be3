/*
 * Maps thumb and orignal picture strings via Gson, and only thumb is mutable.
 */
package com.torritra.models.contest

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProfilePictures(

	@SerializedName("thumb")
	var thumb: String? = null,

	@SerializedName("orignal")
	val orignal: String? = null
) : Serializable
