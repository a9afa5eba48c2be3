/*
 * Gson-mapped sender name fields, profilePic and type; every field is nullable, so absent JSON
 * keys leave null.
 */
package com.torritra.models.notification

import com.google.gson.annotations.SerializedName as JsonKey

data class SenderDetails(
    @JsonKey("firstName")
    val firstName: String? = null,
    @JsonKey("lastName")
    val lastName: String? = null,
    @JsonKey("profilePic")
    val profilePic: String? = null,
    @JsonKey("type")
    val type: String? = null
)
