package com.torritra.models

import com.google.gson.annotations.SerializedName

/**
 * A file attached to a session or booth, as the attachment list shows it.
 */
data class FileAttachment(
    @field:SerializedName("fileName") val fileName: String? = null,
    @field:SerializedName("realFileName") val realFileName: String? = null,
    @field:SerializedName("realFileUrl") val realFileUrl: String? = null,
    @field:SerializedName("format") val format: String? = null,
    @field:SerializedName("isInBrifcase") var isInBrifcase: String? = null
)
