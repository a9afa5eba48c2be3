package com.torritra.models.meeting

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * All fields default to null; each field type, including ProfilePictures, must stay Serializable.
 */
data class RequestedUser(
    @b_2("firstName") val firstName: String? = null,
    @b_2("lastName") val lastName: String? = null,
    @b_2("profilePictures") val profilePictures: ProfilePictures? = null,
    @b_2("groups") val groups: List<String>? = null,
    @b_2("designation") val designation: String? = null,
    @b_2("organisation_name") val organisationName: String? = null
) : Serializable
