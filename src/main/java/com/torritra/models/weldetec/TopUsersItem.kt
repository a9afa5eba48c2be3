/*
 * Gson reads one JSON user entry into this immutable record, binding each property to its
 * SerializedName key.
 */
package com.torritra.models.weldetec

import com.google.gson.annotations.SerializedName

/**
 * The keys "_id" and "userId" fill separate fields.
 */
data class TopUsersItem(

	@SerializedName("firstName")
	val firstName: String? = null,

	@SerializedName("lastName")
	val lastName: String? = null,

	@SerializedName("profilePictures")
	val profilePictures: ActiveUserProfilePictures? = null,

	@SerializedName("_id")
	val id: String? = null,

	@SerializedName("designation")
	val designation: String? = null,

	@SerializedName("userName")
	val userName: String? = null,

	@SerializedName("userId")
	val userId: String? = null
)
