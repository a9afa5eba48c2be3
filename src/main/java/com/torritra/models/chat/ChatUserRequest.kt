/*
 * Paging and search query for users; Gson omits fields left null, its default behaviour.
 */
package com.torritra.models.chat

import com.google.gson.annotations.SerializedName as JsonKey

data class ChatUserRequest(
    @JsonKey("pageSize")
    var pageSize: Int? = null,
    @JsonKey("pageNumber")
    var pageNumber: Int? = null,
    @JsonKey("searchInput")
    var searchInput: String? = null
)
