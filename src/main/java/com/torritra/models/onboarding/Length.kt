package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName

/**
 * The least and most entries a profile field takes.
 */
data class Length(
    @field:SerializedName("min") val min: String? = null,
    @field:SerializedName("max") val max: String? = null
)
