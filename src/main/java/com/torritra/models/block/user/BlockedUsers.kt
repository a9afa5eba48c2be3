package com.torritra.models.block.user

import com.google.gson.annotations.SerializedName

/**
 * A user the signed-in user has blocked; the BlockedUsers table keeps them on the device.
 */
data class BlockedUsers(
    @field:SerializedName("userID") val userID: String = "",
    @field:SerializedName("profileURL") val profileURL: String = "",
    @field:SerializedName("firstName") val firstName: String = "",
    @field:SerializedName("lastName") val lastName: String = "",
    @field:SerializedName("designation") val designation: String = "",
    @field:SerializedName("organization") val organization: String = ""
)
