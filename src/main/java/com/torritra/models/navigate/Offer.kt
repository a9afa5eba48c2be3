/*
 * Holds one optional offering string, which Gson reads from the "offering" JSON key.
 */
package com.torritra.models.navigate

import com.google.gson.annotations.SerializedName

/**
 * offering defaults to null, so readers must handle it being absent.
 */
data class Offer(
    @SerializedName("offering")
    val offering: String? = null,
)
