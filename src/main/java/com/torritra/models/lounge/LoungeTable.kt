/*
 * Holds one lounge table record that Gson reads from JSON, with its media permissions, capacity,
 * user count, channel timing values and the users in its channel, each field tied to a JSON key by
 * annotation.
 */
package com.torritra.models.lounge

import com.google.gson.annotations.SerializedName as JsonKey

data class LoungeTable (

        @field:JsonKey("sourceId") val sourceId: Int? = null,
        @field:JsonKey("channelStartMilli") val channelStartMilli: Long? = null,
        @field:JsonKey("isAudioAllowed") val isAudioAllowed: Boolean? = null,
        @field:JsonKey("meetingLimit") val meetingLimit: Int? = null,
        @field:JsonKey("loungeChannelId") val loungeChannelId: String? = null,
        @field:JsonKey("priority") val priority: Int? = null,
        @field:JsonKey("isActive") val isActive: String? = null,
        @field:JsonKey("tableName") val tableName: String? = null,
        @field:JsonKey("capacity") val capacity: Int? = null,
        @field:JsonKey("loungeImage") val loungeImage: String? = null,
        @field:JsonKey("isVideoAllowed") val isVideoAllowed: Boolean? = null,
        @field:JsonKey("tableType") val tableType: String? = null,
        @field:JsonKey("updatedAtMilli") val updatedAtMilli: Long? = null,
        @field:JsonKey("userCount") val userCount: Int? = null,
        @field:JsonKey("isScreenAllowed") val isScreenAllowed: Boolean? = null,
        @field:JsonKey("channelExipryMilli") val channelExipryMilli: String? = null,
        @field:JsonKey("topic") val topic: String? = null,
        @field:JsonKey("channelUsers") val channelUsers: List<ChannelUsersItem>? = null,
        @field:JsonKey("Id") val id: String? = null,
        @field:JsonKey("createdAtMilli") val createdAtMilli: Long? = null,
        @field:JsonKey("status") val status: String? = null
)
