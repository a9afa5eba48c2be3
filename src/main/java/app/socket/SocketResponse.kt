package app.socket

import com.google.gson.annotations.SerializedName

/**
 * timeStamp defaults to 0 and the strings to empty. Only data defaults to null when its key is
 * missing.
 */
data class SocketResponse(@field:SerializedName("timeStamp") val timeStamp : Long? = 0,
                          @field:SerializedName("eventId") val eventId : String? = "",
                          @field:SerializedName("organiserId") val organiserId : String? = "",
                          @field:SerializedName("data") val data : ParticipantInfo? = null,
                          @field:SerializedName("context")val context : String? = "",
                          @field:SerializedName("contextId")val contextId : String? = "",
                          @field:SerializedName("to") val to : String? = "",
                          @field:SerializedName("type") val type : String? = "",
                          @field:SerializedName("room") val room : String? = ""
                          ) {
    /** The poll screen reads the channel the broadcast went to under this name. */
    val channel: String?
        get() = to

    /** The Q&A screens read the organiser id under this name. */
    val commentId: String?
        get() = organiserId
}
