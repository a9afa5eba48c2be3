/*
 * One speaker entry within a results page, decoded by Gson.
 */
package com.torritra.models.speakers

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson uses; a
 * missing dominantColor key then leaves it an empty string, while other missing keys stay null.
 */
data class SpeakersItem(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("groups")
    val groups: List<String>? = null,
    @SerializedName("speakerId")
    val speakerId: String? = null,
    @SerializedName("shortDesc")
    val shortDesc: String? = null,
    @SerializedName("isFeatured")
    val isFeatured: String? = null,
    @SerializedName("profileImg")
    val profileImg: String? = null,
    @SerializedName("isBookmark")
    var isBookmark: Boolean? = null,
    @SerializedName("dominantColor")
    val dominantColor: String = ""
)
