package com.torritra.models.sponsorAd

import com.google.gson.annotations.SerializedName

/**
 * A sponsor ad the app has shown.
 */
data class SponsorAdSelect(
    @field:SerializedName("id") val id: String? = null
)
