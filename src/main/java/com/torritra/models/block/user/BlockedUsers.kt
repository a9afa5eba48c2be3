package com.torritra.models.block.user

import com.google.gson.annotations.SerializedName as b_2

/**
 * A user the signed-in user has blocked; the BlockedUsers table keeps them on the device.
 */
data class BlockedUsers(
    @field:b_2("userID") val userID: String = "",
    @field:b_2("profileURL") val profileURL: String = "",
    @field:b_2("firstName") val firstName: String = "",
    @field:b_2("lastName") val lastName: String = "",
    @field:b_2("designation") val designation: String = "",
    @field:b_2("organization") val organization: String = ""
)
