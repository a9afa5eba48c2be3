/*
 * Read-only thumb and orignal strings, kept apart from the joinroom ProfilePictures class.
 */
package com.torritra.models.leaderboard

import com.google.gson.annotations.SerializedName as JsonKey

data class ProfilePictures(
    @JsonKey("thumb")
    val thumb: String? = null,
    @JsonKey("orignal")
    val orignal: String? = null
)
