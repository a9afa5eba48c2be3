/*
 * Maps one conversation entry to and from JSON through Gson. Each property is bound to the key in
 * its SerializedName annotation, so JSON keys such as "_id", "message_unique_id" and "__v" differ
 * from the Kotlin names.
 */
package com.torritra.models.chat

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can use. Keys absent from the JSON then stay null, except mediaId and mediaProvider, which
 * stay "".
 */
data class ConversationItem(
        @SerializedName("_id")
        var id: String? = null,

        @SerializedName("messageType")
        var messageType: String? = null,

        @SerializedName("message_unique_id")
        var messageUniqueId: String? = null,

        @SerializedName("event_id")
        var eventId: String? = null,

        @SerializedName("chat")
        var chat: Chat? = null,

        @SerializedName("sender")
        var sender: Sender? = null,

        @SerializedName("info")
        var info: String? = null,

        @SerializedName("localCreatedAt")
        var localCreatedAt: Long? = null,

        @SerializedName("createdAt")
        var createdAt: Date? = null,

        @SerializedName("reactions")
        var reactions: List<Reactions>? = null,

        @SerializedName("__v")
        var _v: Int? = null,

        @SerializedName("localMessageType")
        var localMessageType: Int? = null,

        @SerializedName("selfSender")
        var selfSender: Boolean? = null,

        @SerializedName("localDate")
        var localDate: String? = null,

        @SerializedName("mediaId")
        var mediaId: String = "",

        @SerializedName("mediaProvider")
        var mediaProvider: String = ""

)
