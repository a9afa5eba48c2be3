package com.torritra.models.weldetec

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null; id and userId are separate fields and may differ.
 */
data class TopUsersItem(

	@b_2("firstName")
	val firstName: String? = null,

	@b_2("lastName")
	val lastName: String? = null,

	@b_2("profilePictures")
	val profilePictures: ActiveUserProfilePictures? = null,

	@b_2("_id")
	val id: String? = null,

	@b_2("designation")
	val designation: String? = null,

	@b_2("userName")
	val userName: String? = null,

	@b_2("userId")
	val userId: String? = null
)
