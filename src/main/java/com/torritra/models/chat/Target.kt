package com.torritra.models.chat

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields default to null, so an empty Target() is valid.
 */
data class Target(

	@b_2("firstName")
	var firstName: String? = null,

	@b_2("_id")
	var id: String? = null,

	@b_2("lastName")
	var lastName: String? = null,

	@b_2("profilePictures")
	var profilePictures: ProfilePictures? = null
)
