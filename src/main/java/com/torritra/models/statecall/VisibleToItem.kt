package com.torritra.models.statecall

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * A member group a tab or section is shown to.
 */
data class VisibleToItem(
    @field:SerializedName("mongodbId") val mongodbId: String? = null
) : Serializable
