package com.torritra.models.people

import com.google.gson.annotations.SerializedName as b_2

/**
 * A session a person speaks at.
 */
data class AgendasItem(
    @field:b_2("id") val id: String? = null,
    @field:b_2("name") val name: String? = null
)
