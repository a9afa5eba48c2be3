/*
 * Holds an image's thumb and orignal entries with its width and height, all nullable strings.
 */
package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Width and height are strings, so callers must parse them before using them as numbers.
 */
data class Image(

    @SerializedName("thumb")
    val thumb: String? = null,

    @SerializedName("width")
    val width: String? = null,

    @SerializedName("orignal")
    val orignal: String? = null,

    @SerializedName("height")
    val height: String? = null
) : Serializable
