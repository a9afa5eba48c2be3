/*
 * Describes one participant in a live room. Gson fills most fields from server JSON through the
 * serialized names given on each field. The unannotated booleans and lounge or exhibitor ids carry
 * state for the client's own use. Nearly every server value is a nullable string, including flags
 * such as isActive and isBan and the millisecond times, so readers must parse them and handle null
 * themselves.
 */
package com.torritra.models.joinroom

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Two different JSON keys land in separate properties: "organisation_name" fills organisationName,
 * while "organisationName" fills organisation. All properties are mutable vars inside the primary
 * constructor, so the generated equals, hashCode and copy include the local flags. Two items with
 * identical server data but different viewAdded or mute values therefore compare unequal.
 */
data class LiveUserDataItem(
    @field:JsonKey("lastName")
    var lastName: String? = "",
    @field:JsonKey("channelStartMilli")
    var channelStartMilli: String? = null,
    @field:JsonKey("roomChannelId")
    var roomChannelId: String? = null,
    @field:JsonKey("avStatus")
    var avStatus: String? = null,
    @field:JsonKey("profilePictures")
    var profilePictures: ProfilePictures? = null,
    @field:JsonKey("agoraJoinId")
    var agoraJoinId: String? = null,
    @field:JsonKey("organisation_name")
    var organisationName: String? = null,
    @field:JsonKey("organisationName")
    var organisation: String? = null,
    @field:JsonKey("isActive")
    var isActive: String? = null,
    @field:JsonKey("userId")
    var userId: String? = null,
    @field:JsonKey("roomId")
    var roomId: String? = null,
    @field:JsonKey("raiseHandStatus")
    var raiseHandStatus: String? = null,
    @field:JsonKey("firstName")
    var firstName: String? = "",
    @field:JsonKey("channelUserScreenShareToken")
    var channelUserScreenShareToken: String? = null,
    @field:JsonKey("channelUserToken")
    var channelUserToken: String? = null,
    @field:JsonKey("channelExipryMilli")
    var channelExipryMilli: String? = null,
    @field:JsonKey("userJoinAs")
    var userJoinAs: String = "",
    @field:JsonKey("channelUserTokenExpiryMilli")
    var channelUserTokenExpiryMilli: String? = null,
    @field:JsonKey("_id")
    var id: String? = null,
    @field:JsonKey("designation")
    var designation: String? = null,
    @field:JsonKey("isScreenShare")
    var isScreenShare: String? = null,
    @field:JsonKey("roomChannelUserId")
    var roomChannelUserId: String? = null,
    @field:JsonKey("isOffAVByModerator")
    var isOffAVByModerator: String? = null,
    @field:JsonKey("isKickOff")
    var isKickOff: String? = null,
    @field:JsonKey("isBan")
    var isBan: String? = null,
    @field:JsonKey("isMuteByModerator")
    var isMuteByModerator: String? = null,
    var isUserAttachedInVideo: Boolean = false,
    var isAudioMuted: Boolean = false,
    /**
     * Video starts muted by default.
     */
    var isVideoMuted: Boolean = true,
    var loungeTableId: String = "",
    var loungeChannelId: String = "",
    var loungeChannelUserId: String = "",
    var channelUserExhibitorId: String = "",
    var viewAdded: Boolean = false,
)
