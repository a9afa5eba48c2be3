package com.torritra.models.image

import com.google.gson.annotations.SerializedName as b_2

/**
 * Asks for an upload URL for one file of the given extension and content type.
 */
data class SignedUrlRequest(
    @field:b_2("extension") var extension: String? = null,
    @field:b_2("contentType") var contentType: String? = null,
    @field:b_2("pathType") var pathType: String? = null,
    @field:b_2("uploadType") var uploadType: String? = null
)
