package com.torritra.models.chat

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds several chat ids; the list defaults to null, not empty.
 */
data class DeleteChatRequest(
        @b_2("chatIds")
    var chatIds: List<String>? = null
)
