package com.torritra.models.meeting

import com.google.gson.annotations.SerializedName as b_2

/**
 * A missing id becomes an empty string; meetings stays null, so check it.
 */
data class MeetingResponse(
    @b_2("_id")
    val id: String = "",

    @b_2("meetings")
    val meetings: Meetings? = null
)
