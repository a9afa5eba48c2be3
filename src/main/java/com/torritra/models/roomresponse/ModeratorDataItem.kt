package com.torritra.models.roomresponse

import com.google.gson.annotations.SerializedName as b_2

import java.io.Serializable

/**
 * Implements Serializable, so every non-null field type, including ProfilePictures, must also be
 * Serializable or serialization throws.
 */
data class ModeratorDataItem(
    @field:b_2("firstName") val firstName: String? = null,
    @field:b_2("lastName") val lastName: String? = null,
    @field:b_2("organisationName") val organisationName: String? = null,
    @field:b_2("profilePictures") val profilePictures: ProfilePictures? = null,
    @field:b_2("Id") val id: String? = null,
    @field:b_2("designation") val designation: String? = null,
    @field:b_2("userId") val userId : String ?= null) : Serializable
