package com.torritra.models.session

import com.google.gson.annotations.SerializedName as b_2

/**
 * One engagement tab of a session (chat, polls, Q&A ...), in orderIndex order.
 */
data class Engagement(
    @field:b_2("name") val name: String? = null,
    @field:b_2("orderIndex") val orderIndex: Int? = null
)
