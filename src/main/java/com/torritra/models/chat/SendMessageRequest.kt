package com.torritra.models.chat

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so a request can be built empty and filled later.
 */
data class SendMessageRequest(
    @b_2("chatId")
    var chatId: String? = null,
    @b_2("message")
    var message: String? = null,
    @b_2("sendTo")
    var sendTo: String? = null,
    @b_2("mediaId")
    var mediaId: String? = null,
    @b_2("mediaProvider")
    var mediaProvider: String? = null
)
