/*
 * Maps one JSON file entry through Gson key names, reading "_id" into id.
 */
package com.torritra.models.contest

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field defaults to null when absent.
 */
data class MultipleFileItem(
    @SerializedName("fileName")
    val fileName: String? = null,

    @SerializedName("format")
    val format: String? = null,

    @SerializedName("_id")
    val id: String? = null,

    @SerializedName("realFileName")
    val realFileName: String? = null
) : Serializable
