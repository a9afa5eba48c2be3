/*
 * Gson-mapped request body for a message reaction.
 */
package com.torritra.models.chat

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null and may be left unset.
 */
data class SetReactionRequest(
        @SerializedName("messageId")
        var messageId: String? = null,
        @SerializedName("action")
        var action: Int? = null,
        @SerializedName("reaction")
        var reaction: Int? = null)
