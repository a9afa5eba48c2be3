/*
 * Holds the server's reply to setting a reaction on a chat message, filled by Gson, which matches
 * each JSON key named in @SerializedName to its property.
 */
package com.torritra.models.chat

import com.google.gson.annotations.SerializedName

/**
 * createdAt stays a String, while localCreatedAt is a numeric Long.
 */
data class SetReactionResponse(

    @SerializedName("_id")
    var Id: String,
    @SerializedName("messageType")
    var messageType: String,
    @SerializedName("message_unique_id")
    var messageUniqueId: String,
    @SerializedName("event_id")
    var eventId: String,
    @SerializedName("chat")
    var chat: String,
    @SerializedName("sender")
    var sender: String,
    @SerializedName("info")
    var info: String,
    @SerializedName("localCreatedAt")
    var localCreatedAt: Long,
    @SerializedName("createdAt")
    var createdAt: String,
    @SerializedName("reactions")
    var reactions: List<Reactions>,
    @SerializedName("__v")
    var _v: Int
)
