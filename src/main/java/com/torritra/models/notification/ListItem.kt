package com.torritra.models.notification

import com.google.gson.annotations.SerializedName

/**
 * One notification: its text and time, what it is about (context and contextId), who sent it, the
 * source it opens, and up to two action buttons.
 */
data class ListItem(
    @field:SerializedName("text") val text: String? = null,
    @field:SerializedName("localCreatedAt") val localCreatedAt: String? = null,
    @field:SerializedName("isRead") val isRead: Boolean? = null,
    @field:SerializedName("context") val context: String? = null,
    @field:SerializedName("contextId") val contextId: String? = null,
    @field:SerializedName("meta") val meta: Meta? = null,
    @field:SerializedName("data") val data: Data? = null,
    @field:SerializedName("cta") val cta: List<Cta?>? = null,
    var showCta: Boolean = false
) {
    data class Meta(@field:SerializedName("senderDetails") val senderDetails: SenderDetails? = null)

    data class Data(
        @field:SerializedName("sourceId") val sourceId: String? = null,
        @field:SerializedName("sourceType") val sourceType: String? = null
    )

    data class Cta(@field:SerializedName("label") val label: String? = null)
}
