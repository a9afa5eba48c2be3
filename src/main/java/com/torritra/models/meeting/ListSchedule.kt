/*
 * Gson-mapped record of one scheduled meeting, with requester and target users, a status, start
 * and end times in milliseconds, an optional Location and an onsite flag.
 */
package com.torritra.models.meeting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * primaryKeyID has no SerializedName, so Gson matches the key primaryKeyID as written. A missing
 * _id gives an empty string, not null. meetingStatus, location and isOnsite are var, so they can
 * change after parsing.
 */
data class ListSchedule(
    val primaryKeyID: Int? = null,
    @SerializedName("requestedBy")
    val requestedBy: String? = null,

    @SerializedName("slotDuration")
    val slotDuration: String? = null,

    @SerializedName("event_id")
    val eventId: Int? = null,

    @SerializedName("meetingStatus")
    var meetingStatus: String? = null,


    @SerializedName("requestedUser")
    val requestedUser: RequestedUser? = null,


    @SerializedName("meetingStartTimeMilli")
    val meetingStartTimeMilli: Long? = null,

    @SerializedName("_id")
    val id: String = "",

    @SerializedName("message")
    val message: String? = null,


    @SerializedName("targetUser")
    val targetUser: TargetUser? = null,



    @SerializedName("target")
    val target: String? = null,

    @SerializedName("meetingEndTimeMilli")
    val meetingEndTimeMilli: Long? = null,

    @SerializedName("location")
    var location: Location? = null,

    @SerializedName("isOnsite")
    var isOnsite:Boolean? =null
):Serializable
