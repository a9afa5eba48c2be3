package com.torritra.models.navigate

import com.google.gson.annotations.SerializedName as b_2

/**
 * The one field is optional, so Offer() holds a null offering.
 */
data class Offer(
    @b_2("offering")
    val offering: String? = null,
)
