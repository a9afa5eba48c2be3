package com.torritra.models.session

import com.google.gson.annotations.SerializedName as b_2

/**
 * The values of one session filter; the SessionFilter table keeps the last one.
 */
data class SessionFilterResponse(
    val id: Int? = null,
    @field:b_2("total") val total: Int? = null,
    @field:b_2("tags") val tags: List<TagsItem?>? = null
)
