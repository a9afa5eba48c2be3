/*
 * Gson-mapped request body for sending a chat message.
 */
package com.torritra.models.chat

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so callers fill only those a send needs.
 */
data class SendMessageRequest(
    @SerializedName("chatId")
    var chatId: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("sendTo")
    var sendTo: String? = null,
    @SerializedName("mediaId")
    var mediaId: String? = null,
    @SerializedName("mediaProvider")
    var mediaProvider: String? = null
)
