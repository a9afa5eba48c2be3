/*
 * Holds one page of a chat-user listing that Gson parses: the current page, the total page count
 * and that page's chats.
 */
package com.torritra.models.chat

import com.google.gson.annotations.SerializedName

data class ChatUserResponse(
        @SerializedName("currentPage")
    var currentPage: Int? = null,

        @SerializedName("totalPages")
    var totalPages: Int? = null,

        @SerializedName("userChatList")
    var userChatList: List<UserChat>? = null)
