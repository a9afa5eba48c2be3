package com.torritra.models.profile

import com.google.gson.annotations.SerializedName as b_2

/**
 * The currency of an invoice.
 */
data class Currency(
    @field:b_2("symbol") val symbol: String? = null
)
