package app.socket

import com.google.gson.annotations.SerializedName as b_2

/**
 * The strings default to empty, but data defaults to null when absent.
 */
data class Payload(@field:b_2("senderId") val senderId: String? ="",
                   @field:b_2("data")val data: ParticipantInfo? = null,
                   @field:b_2("action")val action: String? = "",
                   @field:b_2("message") val message: String? ="",
                   // The attendee a session "join" broadcast is about
                   @field:b_2("user") val user: JoinedAttendee? = null)
