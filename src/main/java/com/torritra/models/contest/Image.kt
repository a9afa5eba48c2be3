/*
 * Maps an image JSON object, through Gson key names, onto nullable strings, and is
 * java.io.Serializable.
 */
package com.torritra.models.contest

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Width and height are kept as strings.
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
