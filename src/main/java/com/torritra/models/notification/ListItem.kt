package com.torritra.models.notification

import com.google.gson.annotations.SerializedName as b_2

/**
 * One notification: its text and time, what it is about (context and contextId), who sent it, the
 * source it opens, and up to two action buttons.
 */
data class ListItem(
    @field:b_2("text") val text: String? = null,
    @field:b_2("localCreatedAt") val localCreatedAt: String? = null,
    @field:b_2("isRead") val isRead: Boolean? = null,
    @field:b_2("context") val context: String? = null,
    @field:b_2("contextId") val contextId: String? = null,
    @field:b_2("meta") val meta: Meta? = null,
    @field:b_2("data") val data: Data? = null,
    @field:b_2("cta") val cta: List<Cta?>? = null,
    var showCta: Boolean = false
) {
    data class Meta(@field:b_2("senderDetails") val senderDetails: SenderDetails? = null)

    data class Data(
        @field:b_2("sourceId") val sourceId: String? = null,
        @field:b_2("sourceType") val sourceType: String? = null
    )

    data class Cta(@field:b_2("label") val label: String? = null)
}
