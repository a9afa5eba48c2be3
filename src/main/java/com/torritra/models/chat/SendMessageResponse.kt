/*
 * Gson-mapped response carrying a single chatId string.
 */
package com.torritra.models.chat

import com.google.gson.annotations.SerializedName

data class SendMessageResponse(
        @SerializedName("chatId")
        var chatId: String)
