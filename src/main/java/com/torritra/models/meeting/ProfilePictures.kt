/*
 * Two picture strings read from the keys thumb and orignal; Serializable because RequestedUser
 * holds one.
 */
package com.torritra.models.meeting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProfilePictures(
    @SerializedName("thumb") val thumb: String? = null,
    @SerializedName("orignal") val orignal: String? = null
) : Serializable
