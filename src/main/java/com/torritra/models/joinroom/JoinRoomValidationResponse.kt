package com.torritra.models.joinroom

import com.google.gson.annotations.SerializedName as b_2

/**
 * Whether a room may be joined; code is the room's code.
 */
data class JoinRoomValidationResponse(
    @field:b_2("code") val code: String? = null
)
