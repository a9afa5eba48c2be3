/*
 * Gson-mapped paging and count fields sent with a notification request; each defaults to null, so
 * callers set only those needed.
 */
package com.torritra.models.notification

import com.google.gson.annotations.SerializedName as JsonKey

data class NotificationRequest(
    @JsonKey("userNotCount")
    var userNotCount: Int? = null,

    @JsonKey("limit")
    var limit: Int? = null,

    @JsonKey("currentPage")
    var currentPage: Int? = null,

    @JsonKey("orgNotCount")
    var orgNotCount: Int? = null,
)
