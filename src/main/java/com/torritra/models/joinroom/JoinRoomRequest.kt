package com.torritra.models.joinroom

import com.google.gson.annotations.SerializedName

/**
 * Joins a room (with its code when it has one), or asks a page of its participants of one kind.
 */
data class JoinRoomRequest(
    @field:SerializedName("roomId") var roomId: String? = null,
    @field:SerializedName("code") var code: String? = null,
    @field:SerializedName("page") var page: Int? = null,
    @field:SerializedName("roomChannelId") var roomChannelId: String? = null,
    @field:SerializedName("participant") var participant: String? = null,
    @field:SerializedName("spectator") var spectator: String? = null,
    @field:SerializedName("ban") var ban: String? = null,
    @field:SerializedName("raiseHand") var raiseHand: String? = null
)
