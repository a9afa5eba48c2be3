package com.torritra.models.contest

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Every field defaults to null, and width and height are strings, not numbers.
 */
data class Image(
    @b_2("thumb")
    val thumb: String? = null,

    @b_2("width")
    val width: String? = null,

    @b_2("orignal")
    val orignal: String? = null,

    @b_2("height")
    val height: String? = null
) : Serializable
