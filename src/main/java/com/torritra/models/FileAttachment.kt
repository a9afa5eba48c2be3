package com.torritra.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * A file attached to a session or booth, as the attachment list shows it.
 */
data class FileAttachment(
    @field:b_2("fileName") val fileName: String? = null,
    @field:b_2("realFileName") val realFileName: String? = null,
    @field:b_2("realFileUrl") val realFileUrl: String? = null,
    @field:b_2("format") val format: String? = null,
    @field:b_2("isInBrifcase") var isInBrifcase: String? = null
)
