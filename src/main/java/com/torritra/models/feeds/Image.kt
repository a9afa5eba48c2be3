package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Width and height are strings, so parse them before use.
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
