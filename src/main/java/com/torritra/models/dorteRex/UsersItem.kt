package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only firstName defaults to an empty string. Every other field defaults to null, so a no-argument
 * instance has a non-null firstName.
 */
data class UsersItem(

    @b_2("accessType") val accessType: String? = null,
    @b_2("firstName") val firstName: String? = "",
    @b_2("lastName") val lastName: String? = null,
    @b_2("profilePictures") val profilePictures: ProfilePictures? = null,
    @b_2("organiser_id") val organiserId: String? = null,
    @b_2("groups") val groups: List<String>? = null,
    @b_2("_id") val id: String? = null,
    @b_2("designation") val designation: String? = null,
    @b_2("organisation_name") val organisationName: String? = null,
    @b_2("userId") val userId: String? = null,
    @b_2("email") val email: String? = null
)
