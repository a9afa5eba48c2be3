package com.torritra.models.lounge

import com.google.gson.annotations.SerializedName as b_2

/**
 * The seat taken at a lounge table and the video channel token to join it with.
 */
data class LoungeJoinResponse(
    @field:b_2("userId") val userId: String? = null,
    @field:b_2("loungeTableId") val loungeTableId: String? = null,
    @field:b_2("loungeChannelId") val loungeChannelId: String? = null,
    @field:b_2("loungeChannelUserId") val loungeChannelUserId: String? = null,
    @field:b_2("seatNumber") val seatNumber: String? = null,
    @field:b_2("agoraJoinId") val agoraJoinId: String? = null,
    @field:b_2("channelUserToken") val channelUserToken: String? = null,
    @field:b_2("channelUserTokenExpiryMilli") val channelUserTokenExpiryMilli: String? = null,
    @field:b_2("channelStartMilli") val channelStartMilli: String? = null,
    @field:b_2("channelExipryMilli") val channelExipryMilli: String? = null,
    @field:b_2("channelUserExhibitorId") val channelUserExhibitorId: String? = null,
    @field:b_2("firstName") val firstName: String? = null,
    @field:b_2("lastName") val lastName: String? = null,
    @field:b_2("designation") val designation: String? = null,
    @field:b_2("organisationName") val organisationName: String? = null,
    @field:b_2("profilePictures") val profilePictures: ProfilePictures? = null,
    @field:b_2("isScreenShare") val isScreenShare: String? = null
)
