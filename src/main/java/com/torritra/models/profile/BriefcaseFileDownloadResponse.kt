package com.torritra.models.profile

import com.google.gson.annotations.SerializedName as b_2

/**
 * The address a file or invoice can be downloaded from.
 */
data class BriefcaseFileDownloadResponse(
    @field:b_2("file") val file: String? = null
)
