package com.torritra.models.contest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The author of a contest entry or a quiz winner.
 */
data class User(
    @field:SerializedName("_id") val id: String? = null,
    @field:SerializedName("firstName") val firstName: String? = null,
    @field:SerializedName("lastName") val lastName: String? = null,
    @field:SerializedName("profilePictures") val profilePictures: ProfilePictures? = null
) : Serializable
