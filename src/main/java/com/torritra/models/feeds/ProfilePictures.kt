package com.torritra.models.feeds

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * A user's picture file names: thumbnail and original.
 */
data class ProfilePictures(
    @field:b_2("thumb") val thumb: String? = null,
    @field:b_2("orignal") val orignal: String? = null
) : Serializable
