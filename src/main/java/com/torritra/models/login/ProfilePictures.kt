/*
 * Gson fills two nullable picture strings from the JSON keys thumb and orignal.
 */
package com.torritra.models.login

import com.google.gson.annotations.SerializedName as JsonKey

data class ProfilePictures(
    @field:JsonKey("thumb")
    var thumb: String? = null,
    @field:JsonKey("orignal")
    var orignal: String? = null
)
