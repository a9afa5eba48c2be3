package com.torritra.models.statecall

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * A member group a tab or section is shown to.
 */
data class VisibleToItem(
    @field:b_2("mongodbId") val mongodbId: String? = null
) : Serializable
