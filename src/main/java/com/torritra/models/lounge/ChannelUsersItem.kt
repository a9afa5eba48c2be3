package com.torritra.models.lounge

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * A person seated at a lounge table: who they are, their seat, and the video channel token they
 * joined with.
 */
data class ChannelUsersItem(
    @field:SerializedName("firstName") var firstName: String? = null,
    @field:SerializedName("lastName") var lastName: String? = null,
    @field:SerializedName("loungeTableId") var loungeTableId: String? = null,
    @field:SerializedName("designation") var designation: String? = null,
    @field:SerializedName("profilePictures") var profilePictures: ProfilePictures? = null,
    @field:SerializedName("organisationName") var organisationName: String? = null,
    @field:SerializedName("userId") var userId: String = "",
    @field:SerializedName("loungeChannelId") var loungeChannelId: String = "",
    @field:SerializedName("loungeChannelUserId") var loungeChannelUserId: String = "",
    @field:SerializedName("seatNumber") var seatNumber: Int? = null,
    @field:SerializedName("agoraJoinId") var agoraJoinId: String? = null,
    @field:SerializedName("channelUserToken") var channelUserToken: String? = null,
    @field:SerializedName("channelUserTokenExpiryMilli") var channelUserTokenExpiryMilli: String? = null,
    @field:SerializedName("channelStartMilli") var channelStartMilli: String? = null,
    @field:SerializedName("channelExipryMilli") var channelExipryMilli: String? = null,
    @field:SerializedName("channelUserExhibitorId") var channelUserExhibitorId: String? = null,
    @field:SerializedName("isScreenShare") var isScreenShare: String? = null,
    var isUserAttachedInVideo: Boolean = false
) : Serializable
