package com.torritra.models.meeting

import com.google.gson.annotations.SerializedName as b_2

/**
 * Token expiry and slot duration are strings, unlike the Long timerEndTimeMilli; parse before
 * using them in arithmetic.
 */
data class MeetingJoinResponse(
    @b_2("_id")
    val id: String = "",

    @b_2("channelUserScreenShareToken")
    val channelUserScreenShareToken: String? = null,

    @b_2("channelUserToken")
    val channelUserToken: String? = null,

    @b_2("channelUserTokenExpiryMilli")
    val channelUserTokenExpiryMilli: String? = null,

    @b_2("timerEndTimeMilli")
    val timerEndTimeMilli: Long? = null,

    @b_2("slotDuration")
    val slotDuration:String? = null
)
