package com.torritra.models.chat

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so callers must null-check paging values and list.
 */
data class ChatUserResponse(
        @b_2("currentPage")
    var currentPage: Int? = null,

        @b_2("totalPages")
    var totalPages: Int? = null,

        @b_2("userChatList")
    var userChatList: List<UserChat>? = null)
