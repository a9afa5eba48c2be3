package com.torritra.models.lounge

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Implements java.io.Serializable, so every property type must be serializable too. channelUsers
 * holds ChannelUsersItem elements, and writing an instance throws NotSerializableException unless
 * that class is serializable as well. Every parameter has a default, so the JVM also gets a
 * no-argument constructor.
 */
data class LoungeTablesItem(
    @b_2("sourceId")
    val sourceId: Int = 0,
    @b_2("isAudioAllowed")
    val isAudioAllowed: Boolean? = null,
    @b_2("meetingLimit")
    val meetingLimit: Int? = null,
    @b_2("description")
    var description: String? = null,
    @b_2("isActive")
    val isActive: String? = null,
    @b_2("tableName")
    var tableName: String? = null,
    @b_2("capacity")
    val capacity: String? = null,
    @b_2("loungeImage")
    var loungeImage: String? = null,
    @b_2("tableType")
    var tableType: String = "",
    @b_2("updatedAtMilli")
    val updatedAtMilli: Long? = null,
    @b_2("isScreenAllowed")
    val isScreenAllowed: Boolean? = null,
    @b_2("channelExipryMilli")
    val channelExipryMilli: Long? = null,
    @b_2("channelUsers")
    val channelUsers: ArrayList<ChannelUsersItem>? = null,
    @b_2("sponsorPosition")
    val sponsorPosition: Int? = null,
    @b_2("exhibitorPosition")
    val exhibitorPosition: Int? = null,
    @b_2("channelStartMilli")
    val channelStartMilli: Long? = null,
    @b_2("loungeChannelId")
    val loungeChannelId: String? = null,
    @b_2("priority")
    val priority: Int? = null,
    @b_2("isVideoAllowed")
    val isVideoAllowed: Boolean? = null,
    @b_2("userCount")
    val userCount: Int? = null,
    @b_2("topic")
    var topic: String? = null,
    @b_2("Id")
    val id: String? = null,
    @b_2("createdAtMilli")
    val createdAtMilli: Long? = null,
    @b_2("status")
    val status: String? = null
) : Serializable
