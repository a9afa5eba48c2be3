package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName as b_2

/**
 * A policy link shown in a consent text: its label and address.
 */
data class consentData(
    @field:b_2("label") val label: String? = null,
    @field:b_2("link") val link: String? = null
)
