/*
 * Gson-parsed person record with names, id and profile pictures.
 */
package com.torritra.models.chat

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so an absent JSON key stays null.
 */
data class Target(

	@SerializedName("firstName")
	var firstName: String? = null,

	@SerializedName("_id")
	var id: String? = null,

	@SerializedName("lastName")
	var lastName: String? = null,

	@SerializedName("profilePictures")
	var profilePictures: ProfilePictures? = null
)
