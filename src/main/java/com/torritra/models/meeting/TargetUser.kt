package com.torritra.models.meeting

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * A non-null profilePictures must itself be Serializable, or serializing this object throws.
 */
data class TargetUser(
    @b_2("firstName")
    val firstName: String? = null,
    @b_2("lastName")
    val lastName: String? = null,
    @b_2("profilePictures")
    val profilePictures: ProfilePictures? = null,
    @b_2("groups")
    val groups: List<String>? = null,
    @b_2("designation")
    val designation: String? = null,
    @b_2("organisation_name")
    val organisationName: String? = null
) : Serializable
