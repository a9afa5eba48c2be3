package com.torritra.models.contest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The author of a response-contest entry.
 */
data class UserData(
    @field:SerializedName("_id") var id: String? = null,
    @field:SerializedName("userId") var userId: String? = null,
    @field:SerializedName("firstName") var firstName: String? = null,
    @field:SerializedName("lastName") var lastName: String? = null,
    @field:SerializedName("profilePictures") var profilePictures: ProfilePictures? = null,
    @field:SerializedName("designation") var designation: String? = null,
    @field:SerializedName("organisationName") var organisationName: String? = null,
    @field:SerializedName("isAdmin") var isAdmin: Boolean? = null
) : Serializable
