package com.torritra.models.contest

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * thumb is a var and can be replaced after construction; orignal cannot.
 */
data class ProfilePictures(

	@b_2("thumb")
	var thumb: String? = null,

	@b_2("orignal")
	val orignal: String? = null
) : Serializable
