package com.torritra.models.joinroom

import com.google.gson.annotations.SerializedName

/**
 * Whether a room may be joined; code is the room's code.
 */
data class JoinRoomValidationResponse(
    @field:SerializedName("code") val code: String? = null
)
