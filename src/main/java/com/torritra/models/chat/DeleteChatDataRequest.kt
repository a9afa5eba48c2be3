/*
 * Wraps a single chatId, which Gson reads and writes under the "chatId" key.
 */
package com.torritra.models.chat

import com.google.gson.annotations.SerializedName

data class DeleteChatDataRequest(

        @SerializedName("chatId")
    var chatId: String? = null)
