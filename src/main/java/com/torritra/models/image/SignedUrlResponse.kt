package com.torritra.models.image

import com.google.gson.annotations.SerializedName as b_2

/**
 * The upload URLs given out for a SignedUrlRequest.
 */
data class SignedUrlResponse(
    @field:b_2("urlLists") val urlLists: List<UrlListsItem>? = null
)
