package com.torritra.models.contest

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * The author of a contest entry or a quiz winner.
 */
data class User(
    @field:b_2("_id") val id: String? = null,
    @field:b_2("firstName") val firstName: String? = null,
    @field:b_2("lastName") val lastName: String? = null,
    @field:b_2("profilePictures") val profilePictures: ProfilePictures? = null
) : Serializable
