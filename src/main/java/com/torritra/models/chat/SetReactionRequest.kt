package com.torritra.models.chat

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields default to null, so a request can be built empty and set later.
 */
data class SetReactionRequest(
        @b_2("messageId")
        var messageId: String? = null,
        @b_2("action")
        var action: Int? = null,
        @b_2("reaction")
        var reaction: Int? = null)
