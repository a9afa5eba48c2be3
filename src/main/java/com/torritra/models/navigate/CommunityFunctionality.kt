package com.torritra.models.navigate

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is a nullable String defaulting to null, so an absent value is null rather than
 * empty, and callers must check before use.
 */
data class CommunityFunctionality(
    @b_2("VOTE")
    val vote: String? = null,
    @b_2("POST")
    val post: String? = null,
    @b_2("VIDEO")
    val video: String? = null,
    @b_2("INTRO")
    val intro: String? = null,
    @b_2("AGENDA")
    val agenda: String? = null,
    @b_2("POLL")
    val poll: String? = null,
    @b_2("PHOTO")
    val photo: String? = null,
    @b_2("COMMENT")
    val comment: String? = null
)
