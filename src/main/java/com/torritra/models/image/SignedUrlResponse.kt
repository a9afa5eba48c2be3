package com.torritra.models.image

import com.google.gson.annotations.SerializedName

/**
 * The upload URLs given out for a SignedUrlRequest.
 */
data class SignedUrlResponse(
    @field:SerializedName("urlLists") val urlLists: List<UrlListsItem>? = null
)
