package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName

/**
 * A user as feed comments and likers carry it.
 */
data class UserResponseVo(
    @field:SerializedName("hbUserId") val hbUserId: String? = null,
    @field:SerializedName("groups") val groups: List<String>? = null,
    @field:SerializedName("firstName") val firstName: String? = null,
    @field:SerializedName("lastName") val lastName: String? = null,
    @field:SerializedName("country") val country: String? = null,
    @field:SerializedName("profilePictures") val profilePictures: ProfilePictures? = null,
    @field:SerializedName("city") val city: String? = null,
    @field:SerializedName("_id") val id: String? = null,
    @field:SerializedName("designation") val designation: String? = null,
    @field:SerializedName("state") val state: String? = null,
    @field:SerializedName("organisation_name") val organisationName: String? = null
)
