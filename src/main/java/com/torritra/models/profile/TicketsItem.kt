package com.torritra.models.profile

import com.google.gson.annotations.SerializedName as b_2

/**
 * One ticket of an invoice.
 */
data class TicketsItem(
    @field:b_2("price") val price: Int? = null
)
