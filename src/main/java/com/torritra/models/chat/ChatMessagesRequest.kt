/*
 * Query for one page of a chat's messages; fields default to null, which Gson leaves out, so
 * callers set only the ones needed.
 */
package com.torritra.models.chat

import com.google.gson.annotations.SerializedName as JsonKey

data class ChatMessagesRequest(
    @JsonKey("chatId")
    var chatId: String? = null,
    @JsonKey("limit")
    var limit: Int? = null,
    @JsonKey("target")
    var target: String? = null,
    @JsonKey("currentPage")
    var currentPage: Int? = null,
    @JsonKey("lastMessageId")
    var lastMessageId: String? = null,
    @JsonKey("lastMessageTime")
    var lastMessageTime: Long? = null
)
