package com.torritra.models.contest

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * All fields are nullable; fileName and realFileName are held as separate values.
 */
data class MultipleFileItem(
    @b_2("fileName")
    val fileName: String? = null,

    @b_2("format")
    val format: String? = null,

    @b_2("_id")
    val id: String? = null,

    @b_2("realFileName")
    val realFileName: String? = null
) : Serializable
