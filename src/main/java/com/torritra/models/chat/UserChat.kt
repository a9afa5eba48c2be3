/*
 * Models one chat-list entry as Gson maps it from JSON by each @SerializedName key; any key absent
 * from the payload leaves its field null.
 */
package com.torritra.models.chat

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so a no-argument constructor exists; isBlocked is a String,
 * not a Boolean.
 */
data class UserChat (
    @SerializedName("chat")
    var chat: String?  = null,

    @SerializedName("_id")
    var id: String?  = null,

    @SerializedName("isBlocked")
    var isBlocked: String?  = null,

    @SerializedName("lastMessageAt")
    var lastMessageAt: Long?  = null,

    @SerializedName("lastSeenAt")
    var lastSeenAt: Long?  = null,

    @SerializedName("lastSender")
    var lastSender: String?  = null,

    @SerializedName("message")
    var message: String?  = null,

    @SerializedName("readAt")
    var readAt: Long?  = null,

    @SerializedName("target")
    var target: Target? =  null,

    @SerializedName("unRead")
    var unRead: Int?  = null,

    @SerializedName("user")
    var user: String?  = null

) {
    /** The chat list's unread reset, called as the setter it reads like. */
    fun setUnRead(count: Int) {
        // The count is a non-null Int, so right after this call unRead is never null; for example,
        // 5 becomes 0.
        unRead = count
    }
}
