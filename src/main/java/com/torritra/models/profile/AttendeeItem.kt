package com.torritra.models.profile

import com.torritra.models.people.ProfilePictures
import com.google.gson.annotations.SerializedName

/**
 * A bookmarked attendee.
 */
data class AttendeeItem(
    @field:SerializedName("_id") val id: String? = null,
    @field:SerializedName("firstName") val firstName: String? = null,
    @field:SerializedName("lastName") val lastName: String? = null,
    @field:SerializedName("designation") val designation: String? = null,
    @field:SerializedName("organisationName") val organisationName: String? = null,
    @field:SerializedName("profilePictures") val profilePictures: ProfilePictures? = null,
    @field:SerializedName("isBookmark") val isBookmark: String? = null
)
