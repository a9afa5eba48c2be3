package app.socket

import com.google.gson.annotations.SerializedName as b_2

/**
 * timeStamp defaults to 0 and the strings to empty. Only data defaults to null when its key is
 * missing.
 */
data class SocketResponse(@field:b_2("timeStamp") val timeStamp : Long? = 0,
                          @field:b_2("eventId") val eventId : String? = "",
                          @field:b_2("organiserId") val organiserId : String? = "",
                          @field:b_2("data") val data : ParticipantInfo? = null,
                          @field:b_2("context")val context : String? = "",
                          @field:b_2("contextId")val contextId : String? = "",
                          @field:b_2("to") val to : String? = "",
                          @field:b_2("type") val type : String? = "",
                          @field:b_2("room") val room : String? = ""
                          ) {
    /** The poll screen reads the channel the broadcast went to under this name. */
    val channel: String?
        get() = to

    /** The Q&A screens read the organiser id under this name. */
    val commentId: String?
        get() = organiserId
}
