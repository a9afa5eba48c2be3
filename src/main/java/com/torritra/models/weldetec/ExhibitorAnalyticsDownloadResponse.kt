/*
 * Gson reads a download response that holds "directDownload" and a file name taken from the
 * snake_case key "file_name".
 */
package com.torritra.models.weldetec

import com.google.gson.annotations.SerializedName as JsonKey

data class ExhibitorAnalyticsDownloadResponse(

    @field:JsonKey("directDownload")
    val directDownload: String? = null,

    @field:JsonKey("file_name")
    val fileName: String? = null
)
