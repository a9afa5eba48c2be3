/*
 * Request body that names a meeting by id, with a status, an optional reason and an acceptAnyway
 * value held as a string.
 */
package com.torritra.models.meeting

import com.google.gson.annotations.SerializedName

/**
 * Only status is non-null; it defaults to an empty string.
 */
data class MeetingInteractionRequest(
    @SerializedName("reason")
    var reason: String? = null,

    @SerializedName("acceptAnyway")
    var acceptAnyway: String? = null,

    @SerializedName("meetingId")
    var meetingId: String? = null,

    @SerializedName("status")
    var status: String = ""
)
