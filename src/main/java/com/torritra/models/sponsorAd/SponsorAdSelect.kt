package com.torritra.models.sponsorAd

import com.google.gson.annotations.SerializedName as b_2

/**
 * A sponsor ad the app has shown.
 */
data class SponsorAdSelect(
    @field:b_2("id") val id: String? = null
)
