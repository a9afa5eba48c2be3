/*
 * Gson maps the JSON returned on joining a meeting: an id, two channel tokens, the token expiry
 * kept as a string, a timer end in milliseconds and a slot duration.
 */
package com.torritra.models.meeting

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys absent from the JSON stay "" or null.
 */
data class MeetingJoinResponse(
    @SerializedName("_id")
    val id: String = "",

    @SerializedName("channelUserScreenShareToken")
    val channelUserScreenShareToken: String? = null,

    @SerializedName("channelUserToken")
    val channelUserToken: String? = null,

    @SerializedName("channelUserTokenExpiryMilli")
    val channelUserTokenExpiryMilli: String? = null,

    @SerializedName("timerEndTimeMilli")
    val timerEndTimeMilli: Long? = null,

    @SerializedName("slotDuration")
    val slotDuration:String? = null
)
