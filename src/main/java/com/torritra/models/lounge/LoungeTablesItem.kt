/*
 * Holds one lounge table that Gson decodes from JSON, with @SerializedName binding each property
 * to its key, so Kotlin names can change without breaking the mapping. Every parameter has a
 * default, so Kotlin emits a no-argument constructor, and keys absent from the JSON keep those
 * defaults.
 */
package com.torritra.models.lounge

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only sourceId (default 0) and tableType (default empty) are non-nullable. The five var
 * properties stay editable after decoding, and because data-class equals and hashCode use every
 * property, editing one changes equality. Java serialization also writes channelUsers, so its
 * items must be serializable too.
 */
data class LoungeTablesItem(
    @SerializedName("sourceId")
    val sourceId: Int = 0,
    @SerializedName("isAudioAllowed")
    val isAudioAllowed: Boolean? = null,
    @SerializedName("meetingLimit")
    val meetingLimit: Int? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("isActive")
    val isActive: String? = null,
    @SerializedName("tableName")
    var tableName: String? = null,
    @SerializedName("capacity")
    val capacity: String? = null,
    @SerializedName("loungeImage")
    var loungeImage: String? = null,
    @SerializedName("tableType")
    var tableType: String = "",
    @SerializedName("updatedAtMilli")
    val updatedAtMilli: Long? = null,
    @SerializedName("isScreenAllowed")
    val isScreenAllowed: Boolean? = null,
    @SerializedName("channelExipryMilli")
    val channelExipryMilli: Long? = null,
    @SerializedName("channelUsers")
    val channelUsers: ArrayList<ChannelUsersItem>? = null,
    @SerializedName("sponsorPosition")
    val sponsorPosition: Int? = null,
    @SerializedName("exhibitorPosition")
    val exhibitorPosition: Int? = null,
    @SerializedName("channelStartMilli")
    val channelStartMilli: Long? = null,
    @SerializedName("loungeChannelId")
    val loungeChannelId: String? = null,
    @SerializedName("priority")
    val priority: Int? = null,
    @SerializedName("isVideoAllowed")
    val isVideoAllowed: Boolean? = null,
    @SerializedName("userCount")
    val userCount: Int? = null,
    @SerializedName("topic")
    var topic: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("createdAtMilli")
    val createdAtMilli: Long? = null,
    @SerializedName("status")
    val status: String? = null
) : Serializable
