package com.torritra.models.session

import com.google.gson.annotations.SerializedName

/**
 * One value of a session filter: a track, speaker or tag.
 */
data class TagsItem(
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("profileImg") val profileImg: String? = null
)
