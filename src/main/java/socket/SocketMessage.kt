package socket

import com.google.gson.annotations.SerializedName as b_2

/**
 * A Q&A broadcast: the channel it came on, the organiser and its data.
 */
data class SocketMessage(
    @field:b_2("channel") val channel: String? = null,
    @field:b_2("organiserId") val organiserId: String? = null,
    @field:b_2("data") val data: SocketPayload? = null
)
