package com.torritra.models.joinroom

import com.google.gson.annotations.SerializedName as b_2

/**
 * What joining a room gives: the video channel, token and the user's permissions; the RoomData
 * table keeps the last one.
 */
data class JoinRoomResponse(
    val id: Int? = null,
    @field:b_2("activeAVCount") val activeAVCount: Int? = null,
    @field:b_2("isModerator") val isModerator: String? = null,
    @field:b_2("isRecodingAllow") val isRecodingAllow: String? = null,
    @field:b_2("joinPermission") val joinPermission: String? = null,
    @field:b_2("channel") val channel: String? = null,
    @field:b_2("liveUserData") val liveUserData: List<LiveUserDataItem>? = null,
    @field:b_2("maximumVideo") val maximumVideo: Int? = null,
    @field:b_2("agoraJoinId") val agoraJoinId: String? = null,
    @field:b_2("type") val type: String? = null,
    @field:b_2("roomName") val roomName: String? = null,
    @field:b_2("token") val token: String? = null,
    @field:b_2("uid") val uid: String? = null,
    @field:b_2("apiCurrentMilli") val apiCurrentMilli: String? = null,
    @field:b_2("shareAVPermission") val shareAVPermission: String? = null,
    @field:b_2("recordingStatus") val recordingStatus: String? = null,
    @field:b_2("channelUserTokenExpiryMilli") val channelUserTokenExpiryMilli: String? = null,
    @field:b_2("isChat") val isChat: String? = null,
    @field:b_2("isModerateQandA") val isModerateQandA: String? = null,
    @field:b_2("isParticipant") val isParticipant: String? = null,
    @field:b_2("isPolls") val isPolls: String? = null,
    @field:b_2("isFeatured") val isFeatured: String? = null,
    @field:b_2("isQandA") val isQandA: String? = null,
    @field:b_2("isRoomInfo") val isRoomInfo: String? = null,
    @field:b_2("totalPages") val totalPages: String? = null
)
