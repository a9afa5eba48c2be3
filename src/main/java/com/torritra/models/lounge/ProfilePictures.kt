package com.torritra.models.lounge

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Both fields default to null, giving a JVM no-argument constructor.
 */
data class ProfilePictures(
    @b_2("thumb")
    var thumb: String? = null,
    @b_2("orignal")
    var orignal: String? = null
) : Serializable
