package com.torritra.models.profile

import com.torritra.models.people.ProfilePictures
import com.google.gson.annotations.SerializedName as b_2

/**
 * A bookmarked attendee.
 */
data class AttendeeItem(
    @field:b_2("_id") val id: String? = null,
    @field:b_2("firstName") val firstName: String? = null,
    @field:b_2("lastName") val lastName: String? = null,
    @field:b_2("designation") val designation: String? = null,
    @field:b_2("organisationName") val organisationName: String? = null,
    @field:b_2("profilePictures") val profilePictures: ProfilePictures? = null,
    @field:b_2("isBookmark") val isBookmark: String? = null
)
