package com.torritra.models.profile

import com.google.gson.annotations.SerializedName

/**
 * One ticket of an invoice.
 */
data class TicketsItem(
    @field:SerializedName("price") val price: Int? = null
)
