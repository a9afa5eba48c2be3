package com.torritra.models.meeting

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only status is non-null, defaulting to an empty string; acceptAnyway is a String.
 */
data class MeetingInteractionRequest(
    @b_2("reason")
    var reason: String? = null,

    @b_2("acceptAnyway")
    var acceptAnyway: String? = null,

    @b_2("meetingId")
    var meetingId: String? = null,

    @b_2("status")
    var status: String = ""
)
