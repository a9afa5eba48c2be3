/*
 * Maps one moderator entry from JSON through Gson: name, user id, profile picture, designation and
 * organisation.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

/**
 * All fields are read-only and nullable, so a missing key reads back as null. user_id and _id fill
 * two separate properties.
 */
data class ModeratorDataItem(

	@SerializedName("firstName")
	val firstName: String? = null,

	@SerializedName("lastName")
	val lastName: String? = null,

	@SerializedName("user_id")
	val userId: String? = null,

	@SerializedName("profilePictures")
	val profilePictures: ExhibitorDetailProfilePicture? = null,

	@SerializedName("_id")
	val id: String? = null,

	@SerializedName("designation")
	val designation: String? = null,

	@SerializedName("organisation_name")
	val organisationName: String? = null
)
