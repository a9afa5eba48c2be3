package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field may be null; images is a list, while ogImage is one string.
 */
data class PreviewLinkResponse(
    @b_2("images")
    val images: List<String>? = null,

    @b_2("ogTitle")
    val ogTitle: String? = null,

    @b_2("description")
    val description: String? = null,

    @b_2("title")
    val title: String? = null,

    @b_2("ogImage")
    val ogImage: String? = null

)
