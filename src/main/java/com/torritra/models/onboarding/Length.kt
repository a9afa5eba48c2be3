package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName as b_2

/**
 * The least and most entries a profile field takes.
 */
data class Length(
    @field:b_2("min") val min: String? = null,
    @field:b_2("max") val max: String? = null
)
