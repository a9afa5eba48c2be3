package com.torritra.models.session

import com.google.gson.annotations.SerializedName

/**
 * A speaker of an upcoming session.
 */
data class UpcomingSessionSpeakersItem(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("profileImg") val profileImg: String? = null
)
