package com.torritra.models.joinroom

import com.google.gson.annotations.SerializedName as b_2

/**
 * Joins a room (with its code when it has one), or asks a page of its participants of one kind.
 */
data class JoinRoomRequest(
    @field:b_2("roomId") var roomId: String? = null,
    @field:b_2("code") var code: String? = null,
    @field:b_2("page") var page: Int? = null,
    @field:b_2("roomChannelId") var roomChannelId: String? = null,
    @field:b_2("participant") var participant: String? = null,
    @field:b_2("spectator") var spectator: String? = null,
    @field:b_2("ban") var ban: String? = null,
    @field:b_2("raiseHand") var raiseHand: String? = null
)
