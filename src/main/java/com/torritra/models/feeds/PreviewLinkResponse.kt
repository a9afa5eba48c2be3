/*
 * Gson-mapped link preview data: a list of image strings, title and description, plus separate
 * ogTitle and ogImage values.
 */
package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName

/**
 * Not Serializable; each field stays null when its key is absent.
 */
data class PreviewLinkResponse(
    @SerializedName("images")
    val images: List<String>? = null,

    @SerializedName("ogTitle")
    val ogTitle: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("ogImage")
    val ogImage: String? = null

)
