/*
 * Carries paging and sorting parameters plus an input string for a user-list request.
 */
package com.torritra.models.chat

import com.google.gson.annotations.SerializedName

/**
 * Gson omits null fields by default, so any parameter left unset is absent from the serialized
 * JSON.
 */
data class UsersRequest (
    @SerializedName("limit")
    var limit: Int? = null,

    @SerializedName("currentPage")
    var currentPage: Int? = null,

    @SerializedName("sorting")
    var sorting: Int? = null,

    @SerializedName("input")
    var input: String? = null,

    @SerializedName("isShowLoggedinUser")
    var isShowLoggedinUser: Boolean? = null
)
