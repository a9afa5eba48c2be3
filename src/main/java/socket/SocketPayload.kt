package socket

import com.google.gson.annotations.SerializedName

/**
 * The data of a Q&A broadcast. It nests itself: data.actionData carries the action and
 * data.actionData.payload the question or comment acted on.
 */
data class SocketPayload(
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName("action") val action: String? = null,
    @field:SerializedName("actionData") val actionData: SocketPayload? = null,
    @field:SerializedName("payload") val payload: SocketPayload? = null,
    @field:SerializedName("_id") val id: String? = null,
    @field:SerializedName("commentId") val commentId: String? = null,
    @field:SerializedName("comment") val comment: String? = null,
    @field:SerializedName("answer") val answer: String? = null,
    @field:SerializedName("user") val user: Any? = null,
    @field:SerializedName("approved") val approved: Any? = null,
    @field:SerializedName("likes") val likes: Int? = null,
    @field:SerializedName("showOnScreen") val showOnScreen: Int? = null,
    @field:SerializedName("localCreatedAt") val localCreatedAt: Long? = null,
    @field:SerializedName("highlighted") val highlighted: Any? = null,
    @field:SerializedName("agendaId") val agendaId: Any? = null,
    @field:SerializedName("commentType") val commentType: String? = null,
    @field:SerializedName("commentSource") val commentSource: String? = null,
    @field:SerializedName("anonymous") val anonymous: String? = null,
    @field:SerializedName("displayOrder") val displayOrder: Int? = null
)
