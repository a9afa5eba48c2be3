package com.torritra.models.chat

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds one chat id, which stays null unless a caller sets it.
 */
data class DeleteChatDataRequest(

        @b_2("chatId")
    var chatId: String? = null)
