package com.torritra.models.meeting

import com.google.gson.annotations.SerializedName as b_2

/**
 * meetingId defaults to null, so an instance built without arguments names no meeting.
 */
data class MeetingJoinRequest(
    @b_2("meetingId")
    var meetingId: String? = null,
)
