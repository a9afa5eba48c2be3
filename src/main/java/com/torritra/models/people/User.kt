/*
 * Describes a user profile as Gson maps it from JSON, with profile images held in a nested
 * ProfilePictures object.
 */
package com.torritra.models.people

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable with a null default, so absent keys stay null. The id property reads the
 * capitalized "Id" key, unlike the other camel-case keys. The property can be renamed without
 * changing the JSON, but the annotation must keep that capitalized key.
 */
data class User(
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("organisationName")
    val organisationName: String? = null,
    @SerializedName("website")
    val website: String? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("profilePictures")
    val profilePictures: ProfilePictures? = null,
    @SerializedName("about")
    val about: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("designation")
    val designation: String? = null,
    @SerializedName("state")
    val state: String? = null
)
