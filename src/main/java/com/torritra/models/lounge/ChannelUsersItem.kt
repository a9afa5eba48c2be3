package com.torritra.models.lounge

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * A person seated at a lounge table: who they are, their seat, and the video channel token they
 * joined with.
 */
data class ChannelUsersItem(
    @field:b_2("firstName") var firstName: String? = null,
    @field:b_2("lastName") var lastName: String? = null,
    @field:b_2("loungeTableId") var loungeTableId: String? = null,
    @field:b_2("designation") var designation: String? = null,
    @field:b_2("profilePictures") var profilePictures: ProfilePictures? = null,
    @field:b_2("organisationName") var organisationName: String? = null,
    @field:b_2("userId") var userId: String = "",
    @field:b_2("loungeChannelId") var loungeChannelId: String = "",
    @field:b_2("loungeChannelUserId") var loungeChannelUserId: String = "",
    @field:b_2("seatNumber") var seatNumber: Int? = null,
    @field:b_2("agoraJoinId") var agoraJoinId: String? = null,
    @field:b_2("channelUserToken") var channelUserToken: String? = null,
    @field:b_2("channelUserTokenExpiryMilli") var channelUserTokenExpiryMilli: String? = null,
    @field:b_2("channelStartMilli") var channelStartMilli: String? = null,
    @field:b_2("channelExipryMilli") var channelExipryMilli: String? = null,
    @field:b_2("channelUserExhibitorId") var channelUserExhibitorId: String? = null,
    @field:b_2("isScreenShare") var isScreenShare: String? = null,
    var isUserAttachedInVideo: Boolean = false
) : Serializable
