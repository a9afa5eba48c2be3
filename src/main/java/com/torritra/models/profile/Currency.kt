package com.torritra.models.profile

import com.google.gson.annotations.SerializedName

/**
 * The currency of an invoice.
 */
data class Currency(
    @field:SerializedName("symbol") val symbol: String? = null
)
