package com.torritra.models.profile

import com.google.gson.annotations.SerializedName

/**
 * The address a file or invoice can be downloaded from.
 */
data class BriefcaseFileDownloadResponse(
    @field:SerializedName("file") val file: String? = null
)
