package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

/**
 * Read-only: every field is a val defaulting to null, so changing one needs copy().
 */
data class ModeratorDataItem(

	@b_2("firstName")
	val firstName: String? = null,

	@b_2("lastName")
	val lastName: String? = null,

	@b_2("user_id")
	val userId: String? = null,

	@b_2("profilePictures")
	val profilePictures: ExhibitorDetailProfilePicture? = null,

	@b_2("_id")
	val id: String? = null,

	@b_2("designation")
	val designation: String? = null,

	@b_2("organisation_name")
	val organisationName: String? = null
)
