/*
 * Gson model of a community's per-feature settings; each uppercase JSON key maps to a nullable
 * String property that stays null when the key is absent.
 */
package com.torritra.models.navigate

import com.google.gson.annotations.SerializedName

data class CommunityFunctionality(
    @SerializedName("VOTE")
    val vote: String? = null,
    @SerializedName("POST")
    val post: String? = null,
    @SerializedName("VIDEO")
    val video: String? = null,
    @SerializedName("INTRO")
    val intro: String? = null,
    @SerializedName("AGENDA")
    val agenda: String? = null,
    @SerializedName("POLL")
    val poll: String? = null,
    @SerializedName("PHOTO")
    val photo: String? = null,
    @SerializedName("COMMENT")
    val comment: String? = null
)
