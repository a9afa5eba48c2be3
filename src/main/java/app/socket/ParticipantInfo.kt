package app.socket

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.torritra.models.dorteRex.GetOptionItem
import com.google.gson.annotations.SerializedName

/**
 * The data of a socket broadcast (SocketResponse.data, Payload.data): a chat message, pin or
 * reaction, a poll action, a question or comment, a room participant or a lounge guest joining
 * or leaving. Each
 * broadcast fills the fields of its kind; a poll action nests its poll as actionMsg.polls, a chat
 * event its message as payload.data.
 */
data class ParticipantInfo(
    @field:SerializedName("_id") val id: String? = null,
    @field:SerializedName("uuid") val uuid: String? = null,
    @field:SerializedName("userId") val userId: String? = null,
    @field:SerializedName("userMongoId") val userMongoId: String? = null,
    @field:SerializedName("firstName") val firstName: String? = null,
    @field:SerializedName("lastName") val lastName: String? = null,
    @field:SerializedName("designation") val designation: String? = null,
    @field:SerializedName("organisation") val organisation: String? = null,
    @field:SerializedName("profilePictures") val profilePictures: ProfilePictures2? = null,
    @field:SerializedName("profileThumb") val profileThumb: Any? = null,
    @field:SerializedName("user") val userMap: Any? = null,
    @field:SerializedName("userType") val userType: String? = null,
    @field:SerializedName("role") val role: String? = null,
    @field:SerializedName("payload") val payload: Payload? = null,
    @field:SerializedName("actionMsg") val actionMsg: ParticipantInfo? = null,
    @field:SerializedName("polls") val polls: ParticipantInfo? = null,
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName("text") val text: String? = null,
    @field:SerializedName("actionStatus") val actionStatus: String? = null,
    @field:SerializedName("action") val action: String? = null,
    @field:SerializedName("requestStatus") val requestStatus: String? = null,
    // chat
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("sTo") val sTo: String? = null,
    @field:SerializedName("timestamp") val timestamp: String? = null,
    @field:SerializedName("messageTime") val messageTime: Long? = null,
    @field:SerializedName("pollOptions") val pollOptions: String? = null,
    @field:SerializedName("pinnedUserId") val pinnedUserId: String? = null,
    @field:SerializedName("pinnedDate") val pinnedDate: String? = null,
    @field:SerializedName("reactionType") val reactionType: Int? = null,
    @field:SerializedName("mediaId") val mediaId: String? = null,
    @field:SerializedName("mediaProvider") val mediaProvider: String? = null,
    // questions and comments
    @field:SerializedName("commentId") val commentId: String? = null,
    @field:SerializedName("comment") val comment: String? = null,
    @field:SerializedName("answer") val answer: String? = null,
    @field:SerializedName("anonymous") val anonymous: String = "",
    @field:SerializedName("approved") val approved: Any? = null,
    @field:SerializedName("liked") val liked: String? = null,
    @field:SerializedName("upvote") val upvote: String? = null,
    @field:SerializedName("likes") val likes: Int? = null,
    @field:SerializedName("replyCount") val replyCount: Int? = null,
    @field:SerializedName("showOnScreen") val showOnScreen: Int? = null,
    @field:SerializedName("createdAt") val createdAt: String? = null,
    @field:SerializedName("localCreatedAt") val localCreatedAt: Long? = null,
    // polls
    @field:SerializedName("pollId") val pollId: String? = null,
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("question") val question: String? = null,
    @field:SerializedName("chatUserName") val chatUserName: String? = null,
    @field:SerializedName("options") val options: ArrayList<GetOptionItem>? = null,
    @field:SerializedName("voteCount") val voteCount: Int? = null,
    @field:SerializedName("totalHits") val totalHits: Int? = null,
    @field:SerializedName("msgType") val msgType: String? = null,
    @field:SerializedName("msgSubType") val msgSubType: String? = null,
    @field:SerializedName("status") var status: String? = null,
    @field:SerializedName("sessionStatus") var sessionStatus: String? = null,
    @field:SerializedName("showPollResult") var showPollResult: String? = null,
    @field:SerializedName("pollStatus") val pollStatus: String? = null,
    @field:SerializedName("result") val result: Any? = null,
    var resultMap: LinkedTreeMap<String, Any> = LinkedTreeMap(),
    // room participants
    @field:SerializedName("roomId") val roomId: String? = null,
    @field:SerializedName("roomChannelId") val roomChannelId: String? = null,
    @field:SerializedName("roomChannelUserId") val roomChannelUserId: String? = null,
    @field:SerializedName("userJoinAs") val userJoinAs: String? = null,
    @field:SerializedName("avStatus") val avStatus: String? = null,
    @field:SerializedName("raiseHandStatus") val raiseHandStatus: String? = null,
    @field:SerializedName("ban") val ban: String? = null,
    @field:SerializedName("kickOff") val kickOff: String? = null,
    @field:SerializedName("offAVByModerator") val offAVByModerator: String? = null,
    @field:SerializedName("channelUserToken") val channelUserToken: String? = null,
    @field:SerializedName("channelUserTokenExpiryMilli") val channelUserTokenExpiryMilli: String? = null,
    @field:SerializedName("channelStartMilli") val channelStartMilli: String? = null,
    @field:SerializedName("channelExpiryMilli") val channelExpiryMilli: String? = null,
    @field:SerializedName("channelName") val channelName: String? = null,
    @field:SerializedName("agoraJoinId") val agoraJoinId: String? = null,
    @field:SerializedName("joinedAt") val joinedAt: String? = null,
    @field:SerializedName("active") val active: Any? = null,
    // a session or room going live or ending (globalConfig broadcasts)
    @field:SerializedName("isLive") val isLive: Boolean? = null,
    // lounge: a table channel's join or leave (type) and who (detail.code, detail.user)
    @field:SerializedName("detail") val detail: ParticipantInfo? = null,
    @field:SerializedName("code") val code: String? = null
) {
    /**
     * The broadcast's user: the question screens read it as the untyped map Gson leaves in
     * userMap, the lounge as a LoungeUser.
     */
    val user: LoungeUser?
        get() = userMap?.let { Gson().fromJson(Gson().toJsonTree(it), LoungeUser::class.java) }
}
