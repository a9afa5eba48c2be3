package socket

import com.google.gson.annotations.SerializedName as b_2

/**
 * The data of a Q&A broadcast. It nests itself: data.actionData carries the action and
 * data.actionData.payload the question or comment acted on.
 */
data class SocketPayload(
    @field:b_2("type") val type: String? = null,
    @field:b_2("action") val action: String? = null,
    @field:b_2("actionData") val actionData: SocketPayload? = null,
    @field:b_2("payload") val payload: SocketPayload? = null,
    @field:b_2("_id") val id: String? = null,
    @field:b_2("commentId") val commentId: String? = null,
    @field:b_2("comment") val comment: String? = null,
    @field:b_2("answer") val answer: String? = null,
    @field:b_2("user") val user: Any? = null,
    @field:b_2("approved") val approved: Any? = null,
    @field:b_2("likes") val likes: Int? = null,
    @field:b_2("showOnScreen") val showOnScreen: Int? = null,
    @field:b_2("localCreatedAt") val localCreatedAt: Long? = null,
    @field:b_2("highlighted") val highlighted: Any? = null,
    @field:b_2("agendaId") val agendaId: Any? = null,
    @field:b_2("commentType") val commentType: String? = null,
    @field:b_2("commentSource") val commentSource: String? = null,
    @field:b_2("anonymous") val anonymous: String? = null,
    @field:b_2("displayOrder") val displayOrder: Int? = null
)
