/*
 * Gson builds this response from JSON: a user total and a list of top users. The unannotated var
 * id matches the key "id" by name.
 */
package com.torritra.models.weldetec

import com.google.gson.annotations.SerializedName as JsonKey

data class ExhibitorAnalyticsActiveUserResponse(

    var id: Int? = null,

    @field:JsonKey("totalUsers")
    val totalUsers: Int? = null,


    @field:JsonKey("topUsers")
    val topUsers: List<TopUsersItem>? = null
)
