/*
 * Gson fills the two picture strings from the JSON keys "thumb" and "orignal"; a missing key
 * leaves its property null.
 */
package com.torritra.models.weldetec

import com.google.gson.annotations.SerializedName as JsonKey

data class ActiveUserProfilePictures(

    @field:JsonKey("thumb")
    val thumb: String? = null,

    @field:JsonKey("orignal")
    val orignal: String? = null
)
