/*
 * Groups optional question settings decoded from JSON: file-size limits, file types, length bounds
 * and on/off flags.
 */
package com.torritra.models.survey

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Sizes stay Strings and flags nullable Ints, so a missing key yields null rather than a number or
 * false.
 */
data class Properties(
    @SerializedName("max_file_size")
    val maxFileSize: String? = null,
    @SerializedName("allowed_max_file_size")
    val allowedMaxFileSize: String? = null,
    @SerializedName("file_types")
    val fileTypes: List<FileType?>? = null,
    @SerializedName("length")
    val length: Length? = null,
    @SerializedName("is_number")
    val is_number: Int? = null,
    @SerializedName("include_other_option")
    val includeOtherOption: Int? = null,
    @SerializedName("include_blank")
    val includeBlank: Int? = null,
) : Serializable
