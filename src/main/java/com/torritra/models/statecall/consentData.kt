package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName

/**
 * A policy link shown in a consent text: its label and address.
 */
data class consentData(
    @field:SerializedName("label") val label: String? = null,
    @field:SerializedName("link") val link: String? = null
)
