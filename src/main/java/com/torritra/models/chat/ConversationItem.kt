package com.torritra.models.chat

import com.google.gson.annotations.SerializedName as b_2
import java.util.Date

/**
 * Every parameter has a default, so a no-argument constructor also exists on the JVM. Only mediaId
 * and mediaProvider are non-null; they start as empty strings rather than null.
 */
data class ConversationItem(
        @b_2("_id")
        var id: String? = null,

        @b_2("messageType")
        var messageType: String? = null,

        @b_2("message_unique_id")
        var messageUniqueId: String? = null,

        @b_2("event_id")
        var eventId: String? = null,

        @b_2("chat")
        var chat: Chat? = null,

        @b_2("sender")
        var sender: Sender? = null,

        @b_2("info")
        var info: String? = null,

        @b_2("localCreatedAt")
        var localCreatedAt: Long? = null,

        @b_2("createdAt")
        var createdAt: Date? = null,

        @b_2("reactions")
        var reactions: List<Reactions>? = null,

        @b_2("__v")
        var _v: Int? = null,

        @b_2("localMessageType")
        var localMessageType: Int? = null,

        @b_2("selfSender")
        var selfSender: Boolean? = null,

        @b_2("localDate")
        var localDate: String? = null,

        @b_2("mediaId")
        var mediaId: String = "",

        @b_2("mediaProvider")
        var mediaProvider: String = ""

)
