package com.torritra.models.contest

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * The author of a response-contest entry.
 */
data class UserData(
    @field:b_2("_id") var id: String? = null,
    @field:b_2("userId") var userId: String? = null,
    @field:b_2("firstName") var firstName: String? = null,
    @field:b_2("lastName") var lastName: String? = null,
    @field:b_2("profilePictures") var profilePictures: ProfilePictures? = null,
    @field:b_2("designation") var designation: String? = null,
    @field:b_2("organisationName") var organisationName: String? = null,
    @field:b_2("isAdmin") var isAdmin: Boolean? = null
) : Serializable
