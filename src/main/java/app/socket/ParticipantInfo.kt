package app.socket

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.torritra.models.dorteRex.GetOptionItem
import com.google.gson.annotations.SerializedName as b_2

/**
 * The data of a socket broadcast (SocketResponse.data, Payload.data): a chat message, pin or
 * reaction, a poll action, a question or comment, a room participant or a lounge guest joining
 * or leaving. Each
 * broadcast fills the fields of its kind; a poll action nests its poll as actionMsg.polls, a chat
 * event its message as payload.data.
 */
data class ParticipantInfo(
    @field:b_2("_id") val id: String? = null,
    @field:b_2("uuid") val uuid: String? = null,
    @field:b_2("userId") val userId: String? = null,
    @field:b_2("userMongoId") val userMongoId: String? = null,
    @field:b_2("firstName") val firstName: String? = null,
    @field:b_2("lastName") val lastName: String? = null,
    @field:b_2("designation") val designation: String? = null,
    @field:b_2("organisation") val organisation: String? = null,
    @field:b_2("profilePictures") val profilePictures: ProfilePictures2? = null,
    @field:b_2("profileThumb") val profileThumb: Any? = null,
    @field:b_2("user") val userMap: Any? = null,
    @field:b_2("userType") val userType: String? = null,
    @field:b_2("role") val role: String? = null,
    @field:b_2("payload") val payload: Payload? = null,
    @field:b_2("actionMsg") val actionMsg: ParticipantInfo? = null,
    @field:b_2("polls") val polls: ParticipantInfo? = null,
    @field:b_2("type") val type: String? = null,
    @field:b_2("text") val text: String? = null,
    @field:b_2("actionStatus") val actionStatus: String? = null,
    @field:b_2("action") val action: String? = null,
    @field:b_2("requestStatus") val requestStatus: String? = null,
    // chat
    @field:b_2("message") val message: String? = null,
    @field:b_2("sTo") val sTo: String? = null,
    @field:b_2("timestamp") val timestamp: String? = null,
    @field:b_2("messageTime") val messageTime: Long? = null,
    @field:b_2("pollOptions") val pollOptions: String? = null,
    @field:b_2("pinnedUserId") val pinnedUserId: String? = null,
    @field:b_2("pinnedDate") val pinnedDate: String? = null,
    @field:b_2("reactionType") val reactionType: Int? = null,
    @field:b_2("mediaId") val mediaId: String? = null,
    @field:b_2("mediaProvider") val mediaProvider: String? = null,
    // questions and comments
    @field:b_2("commentId") val commentId: String? = null,
    @field:b_2("comment") val comment: String? = null,
    @field:b_2("answer") val answer: String? = null,
    @field:b_2("anonymous") val anonymous: String = "",
    @field:b_2("approved") val approved: Any? = null,
    @field:b_2("liked") val liked: String? = null,
    @field:b_2("upvote") val upvote: String? = null,
    @field:b_2("likes") val likes: Int? = null,
    @field:b_2("replyCount") val replyCount: Int? = null,
    @field:b_2("showOnScreen") val showOnScreen: Int? = null,
    @field:b_2("createdAt") val createdAt: String? = null,
    @field:b_2("localCreatedAt") val localCreatedAt: Long? = null,
    // polls
    @field:b_2("pollId") val pollId: String? = null,
    @field:b_2("title") val title: String? = null,
    @field:b_2("question") val question: String? = null,
    @field:b_2("chatUserName") val chatUserName: String? = null,
    @field:b_2("options") val options: ArrayList<GetOptionItem>? = null,
    @field:b_2("voteCount") val voteCount: Int? = null,
    @field:b_2("totalHits") val totalHits: Int? = null,
    @field:b_2("msgType") val msgType: String? = null,
    @field:b_2("msgSubType") val msgSubType: String? = null,
    @field:b_2("status") var status: String? = null,
    @field:b_2("sessionStatus") var sessionStatus: String? = null,
    @field:b_2("showPollResult") var showPollResult: String? = null,
    @field:b_2("pollStatus") val pollStatus: String? = null,
    @field:b_2("result") val result: Any? = null,
    var resultMap: LinkedTreeMap<String, Any> = LinkedTreeMap(),
    // room participants
    @field:b_2("roomId") val roomId: String? = null,
    @field:b_2("roomChannelId") val roomChannelId: String? = null,
    @field:b_2("roomChannelUserId") val roomChannelUserId: String? = null,
    @field:b_2("userJoinAs") val userJoinAs: String? = null,
    @field:b_2("avStatus") val avStatus: String? = null,
    @field:b_2("raiseHandStatus") val raiseHandStatus: String? = null,
    @field:b_2("ban") val ban: String? = null,
    @field:b_2("kickOff") val kickOff: String? = null,
    @field:b_2("offAVByModerator") val offAVByModerator: String? = null,
    @field:b_2("channelUserToken") val channelUserToken: String? = null,
    @field:b_2("channelUserTokenExpiryMilli") val channelUserTokenExpiryMilli: String? = null,
    @field:b_2("channelStartMilli") val channelStartMilli: String? = null,
    @field:b_2("channelExpiryMilli") val channelExpiryMilli: String? = null,
    @field:b_2("channelName") val channelName: String? = null,
    @field:b_2("agoraJoinId") val agoraJoinId: String? = null,
    @field:b_2("joinedAt") val joinedAt: String? = null,
    @field:b_2("active") val active: Any? = null,
    // a session or room going live or ending (globalConfig broadcasts)
    @field:b_2("isLive") val isLive: Boolean? = null,
    // lounge: a table channel's join or leave (type) and who (detail.code, detail.user)
    @field:b_2("detail") val detail: ParticipantInfo? = null,
    @field:b_2("code") val code: String? = null
) {
    /**
     * The broadcast's user: the question screens read it as the untyped map Gson leaves in
     * userMap, the lounge as a LoungeUser.
     */
    val user: LoungeUser?
        get() = userMap?.let { Gson().fromJson(Gson().toJsonTree(it), LoungeUser::class.java) }
}
