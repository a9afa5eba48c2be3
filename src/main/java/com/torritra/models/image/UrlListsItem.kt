package com.torritra.models.image

import com.google.gson.annotations.SerializedName

/**
 * One upload URL and the file name the upload is stored under.
 */
data class UrlListsItem(
    @field:SerializedName("uploadURL") val uploadURL: String? = null,
    @field:SerializedName("fileName") val fileName: String? = null,
    @field:SerializedName("width") val width: Int? = null
)
