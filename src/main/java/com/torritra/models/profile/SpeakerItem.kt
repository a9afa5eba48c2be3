package com.torritra.models.profile

import com.google.gson.annotations.SerializedName as b_2

/**
 * A bookmarked speaker.
 */
data class SpeakerItem(
    @field:b_2("speakerId") val speakerId: String? = null,
    @field:b_2("name") val name: String? = null,
    @field:b_2("profileImg") val profileImg: String? = null
)
