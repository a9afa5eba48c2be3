package com.torritra.models.image

import com.google.gson.annotations.SerializedName as b_2

/**
 * One upload URL and the file name the upload is stored under.
 */
data class UrlListsItem(
    @field:b_2("uploadURL") val uploadURL: String? = null,
    @field:b_2("fileName") val fileName: String? = null,
    @field:b_2("width") val width: Int? = null
)
