/*
 * Gson-mapped reaction entry: an id, an integer reaction type and its count.
 */
package com.torritra.models.chat

import com.google.gson.annotations.SerializedName

data class Reactions(
        @SerializedName("_id")
        var Id: String,
        @SerializedName("reactionType")
        var reactionType: Int,
        @SerializedName("count")
        var count: Int)
