/*
 * Gson reads one JSON user object, with contact and organisation details, into this immutable
 * record keyed by SerializedName.
 */
package com.torritra.models.weldetec

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any key missing from the JSON leaves that field null.
 */
data class User(

	@SerializedName("firstName")
	val firstName: String? = null,

	@SerializedName("lastName")
	val lastName: String? = null,

	@SerializedName("organisationName")
	val organisationName: String? = null,

	@SerializedName("phone")
	val phone: String? = null,

	@SerializedName("profilePictures")
	val profilePictures: ExhibitorAnalyticsProfilePictures? = null,

	@SerializedName("phoneCode")
	val phoneCode: String? = null,

	@SerializedName("designation")
	val designation: String? = null,

	@SerializedName("userName")
	val userName: String? = null,

	@SerializedName("email")
	val email: String? = null
)
