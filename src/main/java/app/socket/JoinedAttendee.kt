package app.socket

import com.google.gson.annotations.SerializedName

/**
 * The attendee in a session's "join" broadcast (payload.user).
 */
data class JoinedAttendee(
    @field:SerializedName("userId") val userId: Any? = null,
    @field:SerializedName("attendeeId") val attendeeId: Any? = null,
    @field:SerializedName("firstName") val firstName: String? = null,
    @field:SerializedName("lastName") val lastName: String? = null,
    @field:SerializedName("profileImage") val profileImage: ProfilePictures2? = null,
    @field:SerializedName("userStatus") val userStatus: Int = 0,
    @field:SerializedName("company") val company: String? = null,
    @field:SerializedName("designation") val designation: String? = null,
    @field:SerializedName("userType") val userType: String? = null
)
