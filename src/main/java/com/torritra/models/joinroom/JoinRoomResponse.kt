package com.torritra.models.joinroom

import com.google.gson.annotations.SerializedName

/**
 * What joining a room gives: the video channel, token and the user's permissions; the RoomData
 * table keeps the last one.
 */
data class JoinRoomResponse(
    val id: Int? = null,
    @field:SerializedName("activeAVCount") val activeAVCount: Int? = null,
    @field:SerializedName("isModerator") val isModerator: String? = null,
    @field:SerializedName("isRecodingAllow") val isRecodingAllow: String? = null,
    @field:SerializedName("joinPermission") val joinPermission: String? = null,
    @field:SerializedName("channel") val channel: String? = null,
    @field:SerializedName("liveUserData") val liveUserData: List<LiveUserDataItem>? = null,
    @field:SerializedName("maximumVideo") val maximumVideo: Int? = null,
    @field:SerializedName("agoraJoinId") val agoraJoinId: String? = null,
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName("roomName") val roomName: String? = null,
    @field:SerializedName("token") val token: String? = null,
    @field:SerializedName("uid") val uid: String? = null,
    @field:SerializedName("apiCurrentMilli") val apiCurrentMilli: String? = null,
    @field:SerializedName("shareAVPermission") val shareAVPermission: String? = null,
    @field:SerializedName("recordingStatus") val recordingStatus: String? = null,
    @field:SerializedName("channelUserTokenExpiryMilli") val channelUserTokenExpiryMilli: String? = null,
    @field:SerializedName("isChat") val isChat: String? = null,
    @field:SerializedName("isModerateQandA") val isModerateQandA: String? = null,
    @field:SerializedName("isParticipant") val isParticipant: String? = null,
    @field:SerializedName("isPolls") val isPolls: String? = null,
    @field:SerializedName("isFeatured") val isFeatured: String? = null,
    @field:SerializedName("isQandA") val isQandA: String? = null,
    @field:SerializedName("isRoomInfo") val isRoomInfo: String? = null,
    @field:SerializedName("totalPages") val totalPages: String? = null
)
