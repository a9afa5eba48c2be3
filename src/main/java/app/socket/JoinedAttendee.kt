package app.socket

import com.google.gson.annotations.SerializedName as b_2

/**
 * The attendee in a session's "join" broadcast (payload.user).
 */
data class JoinedAttendee(
    @field:b_2("userId") val userId: Any? = null,
    @field:b_2("attendeeId") val attendeeId: Any? = null,
    @field:b_2("firstName") val firstName: String? = null,
    @field:b_2("lastName") val lastName: String? = null,
    @field:b_2("profileImage") val profileImage: ProfilePictures2? = null,
    @field:b_2("userStatus") val userStatus: Int = 0,
    @field:b_2("company") val company: String? = null,
    @field:b_2("designation") val designation: String? = null,
    @field:b_2("userType") val userType: String? = null
)
