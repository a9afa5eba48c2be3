package com.torritra.models.chat

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both strings are non-null, so every instance must be given both values.
 */
data class ProfilePictures(
        @b_2("orignal")
        var orignal: String,
        @b_2("thumb")
        var thumb: String)
