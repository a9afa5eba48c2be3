/*
 * Gson-mapped pair of strings read from the "orignal" and "thumb" JSON keys.
 */
package com.torritra.models.chat

import com.google.gson.annotations.SerializedName

data class ProfilePictures(
        @SerializedName("orignal")
        var orignal: String,
        @SerializedName("thumb")
        var thumb: String)
