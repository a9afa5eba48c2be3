package com.torritra.models.chat

import com.google.gson.annotations.SerializedName as b_2

/**
 * chatId is non-null, so every instance needs a chat id to be constructed.
 */
data class SendMessageResponse(
        @b_2("chatId")
        var chatId: String)
