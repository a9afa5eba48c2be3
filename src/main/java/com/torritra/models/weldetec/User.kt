package com.torritra.models.weldetec

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null; phone and phoneCode are separate, so either can be present without
 * the other.
 */
data class User(

	@b_2("firstName")
	val firstName: String? = null,

	@b_2("lastName")
	val lastName: String? = null,

	@b_2("organisationName")
	val organisationName: String? = null,

	@b_2("phone")
	val phone: String? = null,

	@b_2("profilePictures")
	val profilePictures: ExhibitorAnalyticsProfilePictures? = null,

	@b_2("phoneCode")
	val phoneCode: String? = null,

	@b_2("designation")
	val designation: String? = null,

	@b_2("userName")
	val userName: String? = null,

	@b_2("email")
	val email: String? = null
)
