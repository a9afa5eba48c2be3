package com.torritra.models.feeds

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * A user's picture file names: thumbnail and original.
 */
data class ProfilePictures(
    @field:SerializedName("thumb") val thumb: String? = null,
    @field:SerializedName("orignal") val orignal: String? = null
) : Serializable
