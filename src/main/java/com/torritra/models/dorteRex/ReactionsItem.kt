package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so an absent count stays null rather than zero.
 */
data class ReactionsItem(
    @b_2("reactionType")
    var reactionType: Int? = null,
    @b_2("count")
    var count: Int? = null,
    @b_2("_id")
    val id: String? = null
)
