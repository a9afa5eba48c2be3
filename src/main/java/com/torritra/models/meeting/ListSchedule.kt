package com.torritra.models.meeting

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Only meetingStatus, location and isOnsite can change after construction, and id is never null
 * because it defaults to an empty string.
 */
data class ListSchedule(
    val primaryKeyID: Int? = null,
    @b_2("requestedBy")
    val requestedBy: String? = null,

    @b_2("slotDuration")
    val slotDuration: String? = null,

    @b_2("event_id")
    val eventId: Int? = null,

    @b_2("meetingStatus")
    var meetingStatus: String? = null,


    @b_2("requestedUser")
    val requestedUser: RequestedUser? = null,


    @b_2("meetingStartTimeMilli")
    val meetingStartTimeMilli: Long? = null,

    @b_2("_id")
    val id: String = "",

    @b_2("message")
    val message: String? = null,


    @b_2("targetUser")
    val targetUser: TargetUser? = null,



    @b_2("target")
    val target: String? = null,

    @b_2("meetingEndTimeMilli")
    val meetingEndTimeMilli: Long? = null,

    @b_2("location")
    var location: Location? = null,

    @b_2("isOnsite")
    var isOnsite:Boolean? =null
):Serializable
