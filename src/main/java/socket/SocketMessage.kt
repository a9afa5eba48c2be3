package socket

import com.google.gson.annotations.SerializedName

/**
 * A Q&A broadcast: the channel it came on, the organiser and its data.
 */
data class SocketMessage(
    @field:SerializedName("channel") val channel: String? = null,
    @field:SerializedName("organiserId") val organiserId: String? = null,
    @field:SerializedName("data") val data: SocketPayload? = null
)
