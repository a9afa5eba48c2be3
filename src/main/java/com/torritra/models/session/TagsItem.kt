package com.torritra.models.session

import com.google.gson.annotations.SerializedName as b_2

/**
 * One value of a session filter: a track, speaker or tag.
 */
data class TagsItem(
    @field:b_2("name") val name: String? = null,
    @field:b_2("id") val id: String? = null,
    @field:b_2("profileImg") val profileImg: String? = null
)
