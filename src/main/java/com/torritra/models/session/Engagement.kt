package com.torritra.models.session

import com.google.gson.annotations.SerializedName

/**
 * One engagement tab of a session (chat, polls, Q&A ...), in orderIndex order.
 */
data class Engagement(
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("orderIndex") val orderIndex: Int? = null
)
