/*
 * Reads the thumb and orignal picture strings; unlike the sibling types, both are mutable and
 * default to empty strings.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as JsonKey

data class QNAQuestionProfilePictures(
    @JsonKey("thumb")
    var thumb: String? = "",
    @JsonKey("orignal")
    var orignal: String? = ""
)
