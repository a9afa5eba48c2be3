package com.torritra.models.feeds

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * The author of a feed post, as the post carries it.
 */
data class UserId(
    @field:b_2("_id") val id: String? = null,
    @field:b_2("firstName") val firstName: String? = null,
    @field:b_2("lastName") val lastName: String? = null
) : Serializable
