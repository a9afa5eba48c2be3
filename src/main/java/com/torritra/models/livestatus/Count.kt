/*
 * Chat and notification counts nested in LiveStatusCallResponse; both are nullable and default to
 * null.
 */
package com.torritra.models.livestatus

import com.google.gson.annotations.SerializedName as JsonKey

data class Count(
    @JsonKey("chatCount") val chatCount: Int? = null,
    @JsonKey("notificationCount") val notificationCount: Int? = null
)
