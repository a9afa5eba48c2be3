/*
 * Wraps a list of chat ids, carried in JSON as the "chatIds" array.
 */
package com.torritra.models.chat

import com.google.gson.annotations.SerializedName

data class DeleteChatRequest(
        @SerializedName("chatIds")
    var chatIds: List<String>? = null
)
