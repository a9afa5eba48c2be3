/*
 * Request body carrying one meeting id under the meetingId key, which may be null.
 */
package com.torritra.models.meeting

import com.google.gson.annotations.SerializedName

data class MeetingJoinRequest(
    @SerializedName("meetingId")
    var meetingId: String? = null,
)
