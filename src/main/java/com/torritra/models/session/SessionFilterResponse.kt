package com.torritra.models.session

import com.google.gson.annotations.SerializedName

/**
 * The values of one session filter; the SessionFilter table keeps the last one.
 */
data class SessionFilterResponse(
    val id: Int? = null,
    @field:SerializedName("total") val total: Int? = null,
    @field:SerializedName("tags") val tags: List<TagsItem?>? = null
)
