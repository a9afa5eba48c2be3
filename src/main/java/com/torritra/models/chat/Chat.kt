/*
 * Holds a chat's identifier, read by Gson from the JSON key "_id".
 */
package com.torritra.models.chat

import com.google.gson.annotations.SerializedName as JsonKey

data class Chat(
    @JsonKey("_id")
    var Id: String
)
