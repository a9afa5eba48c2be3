/*
 * Holds two nullable strings that Gson reads from the thumb and orignal keys, and is
 * Java-serializable.
 */
package com.torritra.models.lounge

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProfilePictures(
    @SerializedName("thumb")
    var thumb: String? = null,
    @SerializedName("orignal")
    var orignal: String? = null
) : Serializable
