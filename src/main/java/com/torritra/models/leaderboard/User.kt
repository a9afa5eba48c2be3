/*
 * Gson-mapped profile nested in a leaderboard entry, with names, pictures, designation and
 * organisation.
 */
package com.torritra.models.leaderboard

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field defaults to null except dominantColor, whose default is an empty string.
 */
data class User(
    @JsonKey("firstName") val firstName: String? = null,
    @JsonKey("lastName") val lastName: String? = null,
    @JsonKey("profilePictures") val profilePictures: ProfilePictures? = null,
    @JsonKey("designation") val designation: String? = null,
    @JsonKey("organisation_name") val organisationName: String? = null,
    @JsonKey("dominantColor") val dominantColor: String = "",
    @JsonKey("userId") val userId: String? = null,
)
