/*
 * Holds a user's names, pictures, groups and work details as parsed by Gson, each nullable and
 * null by default. Serializable lets it go through Java serialization, which also needs
 * ProfilePictures to be serializable whenever that field is set.
 */
package com.torritra.models.meeting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TargetUser(
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("profilePictures")
    val profilePictures: ProfilePictures? = null,
    @SerializedName("groups")
    val groups: List<String>? = null,
    @SerializedName("designation")
    val designation: String? = null,
    @SerializedName("organisation_name")
    val organisationName: String? = null
) : Serializable
