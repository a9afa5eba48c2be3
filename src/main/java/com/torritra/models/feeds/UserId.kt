package com.torritra.models.feeds

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The author of a feed post, as the post carries it.
 */
data class UserId(
    @field:SerializedName("_id") val id: String? = null,
    @field:SerializedName("firstName") val firstName: String? = null,
    @field:SerializedName("lastName") val lastName: String? = null
) : Serializable
