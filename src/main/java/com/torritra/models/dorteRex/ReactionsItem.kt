/*
 * Gson model for one reaction entry: its type code, its count and an id from "_id".
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

data class ReactionsItem(
    @SerializedName("reactionType")
    var reactionType: Int? = null,
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("_id")
    val id: String? = null
)
