/*
 * Gson-mapped page of notifications with totals and counts; entries in list may be null.
 */
package com.torritra.models.notification

import com.google.gson.annotations.SerializedName as JsonKey

data class NotificationResponse(
    var id: Int? = null,
    @JsonKey("userNotCount")
    val userNotCount: Int? = null,
    @JsonKey("unread")
    val unread: Int? = null,
    @JsonKey("count")
    val count: Int? = null,
    @JsonKey("totalPages")
    val totalPages: Int? = null,
    @JsonKey("list")
    val list: MutableList<ListItem?>? = null,
    @JsonKey("orgNotCount")
    val orgNotCount: Int? = null,
)
