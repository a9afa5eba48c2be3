/*
 * Gson target for one page of chat messages: the ConversationItem list, paging counters, and
 * isBlocked and canMessage held as strings, not booleans.
 */
package com.torritra.models.chat

import com.google.gson.annotations.SerializedName as JsonKey

data class ChatMessagesResponse(
    @JsonKey("currentPage")
    var currentPage: Int,
    @JsonKey("list")
    var list: List<ConversationItem>,
    @JsonKey("chatId")
    var chatId: String,
    @JsonKey("target")
    var target: String,
    @JsonKey("isBlocked")
    var isBlocked: String,
    @JsonKey("totalPages")
    var totalPages: Int,
    @JsonKey("canMessage")
    var canMessage: String
)
