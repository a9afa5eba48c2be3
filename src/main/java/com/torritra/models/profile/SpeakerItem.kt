package com.torritra.models.profile

import com.google.gson.annotations.SerializedName

/**
 * A bookmarked speaker.
 */
data class SpeakerItem(
    @field:SerializedName("speakerId") val speakerId: String? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("profileImg") val profileImg: String? = null
)
