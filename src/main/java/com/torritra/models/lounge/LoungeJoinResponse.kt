package com.torritra.models.lounge

import com.google.gson.annotations.SerializedName

/**
 * The seat taken at a lounge table and the video channel token to join it with.
 */
data class LoungeJoinResponse(
    @field:SerializedName("userId") val userId: String? = null,
    @field:SerializedName("loungeTableId") val loungeTableId: String? = null,
    @field:SerializedName("loungeChannelId") val loungeChannelId: String? = null,
    @field:SerializedName("loungeChannelUserId") val loungeChannelUserId: String? = null,
    @field:SerializedName("seatNumber") val seatNumber: String? = null,
    @field:SerializedName("agoraJoinId") val agoraJoinId: String? = null,
    @field:SerializedName("channelUserToken") val channelUserToken: String? = null,
    @field:SerializedName("channelUserTokenExpiryMilli") val channelUserTokenExpiryMilli: String? = null,
    @field:SerializedName("channelStartMilli") val channelStartMilli: String? = null,
    @field:SerializedName("channelExipryMilli") val channelExipryMilli: String? = null,
    @field:SerializedName("channelUserExhibitorId") val channelUserExhibitorId: String? = null,
    @field:SerializedName("firstName") val firstName: String? = null,
    @field:SerializedName("lastName") val lastName: String? = null,
    @field:SerializedName("designation") val designation: String? = null,
    @field:SerializedName("organisationName") val organisationName: String? = null,
    @field:SerializedName("profilePictures") val profilePictures: ProfilePictures? = null,
    @field:SerializedName("isScreenShare") val isScreenShare: String? = null
)
