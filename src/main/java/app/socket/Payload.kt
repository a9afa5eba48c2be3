/*
 * Gson model of a socket message carrying sender, action, text and participant data. String fields
 * default to empty strings and objects default to null.
 */
package app.socket

import com.google.gson.annotations.SerializedName

data class Payload(@field:SerializedName("senderId") val senderId: String? ="",
                   @field:SerializedName("data")val data: ParticipantInfo? = null,
                   @field:SerializedName("action")val action: String? = "",
                   @field:SerializedName("message") val message: String? ="",
                   // The attendee a session "join" broadcast is about
                   @field:SerializedName("user") val user: JoinedAttendee? = null)
