package com.torritra.models.chat

import com.google.gson.annotations.SerializedName as b_2

/**
 * Equality compares Id, reactionType and count, so copies differing only in count are unequal.
 */
data class Reactions(
        @b_2("_id")
        var Id: String,
        @b_2("reactionType")
        var reactionType: Int,
        @b_2("count")
        var count: Int)
