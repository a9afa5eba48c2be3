/*
 * Gson-mapped user profile: names, pictures, group list, designation and organisation name. It is
 * Serializable, so its ProfilePictures field must be Serializable too for Java serialization to
 * succeed.
 */
package com.torritra.models.meeting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RequestedUser(
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("profilePictures") val profilePictures: ProfilePictures? = null,
    @SerializedName("groups") val groups: List<String>? = null,
    @SerializedName("designation") val designation: String? = null,
    @SerializedName("organisation_name") val organisationName: String? = null
) : Serializable
