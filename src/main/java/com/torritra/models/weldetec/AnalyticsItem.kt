/*
 * One analytics entry that Gson builds from JSON. Its id reads the capitalised key "Id", and user
 * nests a whole User object next to the plain userId string.
 */
package com.torritra.models.weldetec

import com.google.gson.annotations.SerializedName as JsonKey

data class AnalyticsItem(

    @field:JsonKey("actionCount")
    val actionCount: Int? = null,

    @field:JsonKey("Id")
    val id: String? = null,

    @field:JsonKey("user")
    val user: User? = null,

    @field:JsonKey("userId")
    val userId: String? = null,

    @field:JsonKey("status")
    val status: String? = null,

    @field:JsonKey("engTyp")
    val engTyp: Int? = null
)
