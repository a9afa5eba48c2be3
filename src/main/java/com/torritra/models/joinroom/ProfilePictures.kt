/*
 * Holds mutable thumb and orignal picture strings that Gson fills from the matching JSON keys.
 */
package com.torritra.models.joinroom

import com.google.gson.annotations.SerializedName as JsonKey

data class ProfilePictures(
    @JsonKey("thumb")
    var thumb: String? = null,
    @JsonKey("orignal")
    var orignal: String? = null
)
