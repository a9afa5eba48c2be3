/*
 * Holds one moderator's details read from JSON by Gson, with profile images nested in
 * ProfilePictures. Every field is nullable and defaults to null, so a missing key leaves it null.
 */
package com.torritra.models.roomresponse

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key for id is "Id" with a capital I, and it is separate from the userId key.
 */
data class ModeratorDataItem(
    @field:SerializedName("firstName") val firstName: String? = null,
    @field:SerializedName("lastName") val lastName: String? = null,
    @field:SerializedName("organisationName") val organisationName: String? = null,
    @field:SerializedName("profilePictures") val profilePictures: ProfilePictures? = null,
    @field:SerializedName("Id") val id: String? = null,
    @field:SerializedName("designation") val designation: String? = null,
    @field:SerializedName("userId") val userId : String ?= null) : Serializable
