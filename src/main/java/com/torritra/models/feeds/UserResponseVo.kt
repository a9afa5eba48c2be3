package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName as b_2

/**
 * A user as feed comments and likers carry it.
 */
data class UserResponseVo(
    @field:b_2("hbUserId") val hbUserId: String? = null,
    @field:b_2("groups") val groups: List<String>? = null,
    @field:b_2("firstName") val firstName: String? = null,
    @field:b_2("lastName") val lastName: String? = null,
    @field:b_2("country") val country: String? = null,
    @field:b_2("profilePictures") val profilePictures: ProfilePictures? = null,
    @field:b_2("city") val city: String? = null,
    @field:b_2("_id") val id: String? = null,
    @field:b_2("designation") val designation: String? = null,
    @field:b_2("state") val state: String? = null,
    @field:b_2("organisation_name") val organisationName: String? = null
)
