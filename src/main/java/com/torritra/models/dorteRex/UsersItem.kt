/*
 * Holds one user record parsed by Gson from JSON, with nested profile pictures and a list of group
 * strings; JSON keys mix camelCase and snake_case, mapped here to Kotlin names.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing key stays null, except firstName, which becomes an
 * empty string.
 */
data class UsersItem(

    @SerializedName("accessType") val accessType: String? = null,
    @SerializedName("firstName") val firstName: String? = "",
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("profilePictures") val profilePictures: ProfilePictures? = null,
    @SerializedName("organiser_id") val organiserId: String? = null,
    @SerializedName("groups") val groups: List<String>? = null,
    @SerializedName("_id") val id: String? = null,
    @SerializedName("designation") val designation: String? = null,
    @SerializedName("organisation_name") val organisationName: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("email") val email: String? = null
)
