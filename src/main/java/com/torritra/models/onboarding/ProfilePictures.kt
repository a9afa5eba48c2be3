/*
 * Gson model holding two nullable strings, read from the JSON keys "thumb" and "orignal".
 */
package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName

data class ProfilePictures(

    @SerializedName("thumb")
    var thumb: String? = null,

    @SerializedName("orignal")
    var orignal: String? = null
)
